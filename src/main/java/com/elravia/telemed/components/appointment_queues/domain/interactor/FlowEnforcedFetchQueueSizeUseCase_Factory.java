/*
 * Supplies FlowEnforcedFetchQueueSizeUseCase objects for Dagger from providers of a
 * WorkThreadExecutor, a UIThreadScheduler and an IAppointmentQueueRepository. The constructor or
 * create() stores the providers. Each get() reads all three and passes the values to
 * newInstance(), which calls the use case constructor, so every get() returns a fresh use case.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowEnforcedFetchQueueSizeUseCase_Factory implements Factory<FlowEnforcedFetchQueueSizeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentQueueRepository> repositoryProvider;

  public FlowEnforcedFetchQueueSizeUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlowEnforcedFetchQueueSizeUseCase get() {
    // The executor, scheduler and repository are fetched in that order on every call. Whether use
    // cases share them depends only on how each provider is scoped, since nothing is cached here.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), repositoryProvider.get());
  }

  public static FlowEnforcedFetchQueueSizeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> repositoryProvider) {
    return new FlowEnforcedFetchQueueSizeUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, repositoryProvider);
  }

  /**
   * Static and given plain values, so a use case can be built with chosen executor, scheduler and
   * repository without Providers.
   */
  public static FlowEnforcedFetchQueueSizeUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler,
      IAppointmentQueueRepository repository) {
    return new FlowEnforcedFetchQueueSizeUseCase(workThreadExecutor, uIThreadScheduler, repository);
  }
}
