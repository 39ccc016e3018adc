/*
 * Supplies GetListTypeUseCase objects for Dagger from providers of a WorkThreadExecutor, a
 * UIThreadScheduler and an IAppointmentQueueRepository. The constructor or create() stores them.
 * Each get() reads all three and passes the values to newInstance(), which calls the use case
 * constructor, so every call yields a new use case.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListTypeUseCase_Factory implements Factory<GetListTypeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Unlike the two list type flow factories, this one puts the repository last and uses a
   * WorkThreadExecutor rather than a SocketThreadExecutor.
   */
  private final Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  public GetListTypeUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.appointmentQueueRepositoryProvider = appointmentQueueRepositoryProvider;
  }

  @Override
  public GetListTypeUseCase get() {
    // Fetches the executor, then the scheduler, then the repository on each call. Their sharing
    // between use cases depends only on each provider's scoping.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), appointmentQueueRepositoryProvider.get());
  }

  public static GetListTypeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    return new GetListTypeUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, appointmentQueueRepositoryProvider);
  }

  /**
   * Static and given plain values, so a use case can be built with chosen executor, scheduler and
   * repository without Providers.
   */
  public static GetListTypeUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler,
      IAppointmentQueueRepository appointmentQueueRepository) {
    return new GetListTypeUseCase(workThreadExecutor, uIThreadScheduler, appointmentQueueRepository);
  }
}
