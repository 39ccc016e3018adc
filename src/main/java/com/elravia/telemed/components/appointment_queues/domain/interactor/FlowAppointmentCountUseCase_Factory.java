/*
 * Supplies FlowAppointmentCountUseCase objects for Dagger from providers of a WorkThreadExecutor,
 * a UIThreadScheduler and an IAppointmentQueueRepository. The constructor or create() stores the
 * providers. Each get() asks every provider for a value and hands all three to newInstance(),
 * which calls the use case constructor, so each get() returns a new use case.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowAppointmentCountUseCase_Factory implements Factory<FlowAppointmentCountUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentQueueRepository> repositoryProvider;

  public FlowAppointmentCountUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlowAppointmentCountUseCase get() {
    // Values are fetched left to right on every call: executor, scheduler, then repository. A
    // provider that builds new objects gives each use case its own copy, while a scoped one makes
    // them share it.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), repositoryProvider.get());
  }

  public static FlowAppointmentCountUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider) {
    return new FlowAppointmentCountUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, repositoryProvider);
  }

  /**
   * Static and given plain values, so a use case can be built with chosen executor, scheduler and
   * repository without Providers.
   */
  public static FlowAppointmentCountUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler, IAppointmentQueueRepository repository) {
    return new FlowAppointmentCountUseCase(workThreadExecutor, uIThreadScheduler, repository);
  }
}
