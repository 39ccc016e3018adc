/*
 * Builds GetQueuesSizesUseCase objects for Dagger injection from three providers: a work-thread
 * executor, a UI-thread scheduler and the appointment queue repository. The constructor or the
 * static create method stores the providers. get then pulls one value from each and hands them to
 * newInstance, which calls the use case constructor.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQueuesSizesUseCase_Factory implements Factory<GetQueuesSizesUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  public GetQueuesSizesUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.appointmentQueueRepositoryProvider = appointmentQueueRepositoryProvider;
  }

  /**
   * Asks every provider for a value on each call, so each call yields a new use case. Any sharing
   * of dependencies between those use cases depends on what the providers themselves return.
   */
  @Override
  public GetQueuesSizesUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get(),
        appointmentQueueRepositoryProvider.get());
  }

  public static GetQueuesSizesUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    return new GetQueuesSizesUseCase_Factory(
        workThreadExecutorProvider,
        uIThreadSchedulerProvider,
        appointmentQueueRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case directly, passing the
   * arguments in the constructor's order.
   */
  public static GetQueuesSizesUseCase newInstance(
      WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler,
      IAppointmentQueueRepository appointmentQueueRepository) {
    return new GetQueuesSizesUseCase(
        workThreadExecutor, UIThreadScheduler, appointmentQueueRepository);
  }
}
