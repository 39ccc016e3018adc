/*
 * Creates SetListTypeUseCase instances from providers of the appointment queue repository, a
 * work-thread executor and a UI-thread scheduler. Unlike the two queue-size factories, the
 * repository comes first here. get and newInstance keep that order because it matches the use case
 * constructor's parameter list.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetListTypeUseCase_Factory implements Factory<SetListTypeUseCase> {
  private final Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public SetListTypeUseCase_Factory(
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.appointmentQueueRepositoryProvider = appointmentQueueRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  /**
   * Pulls a fresh value from each provider, repository first, and builds a new use case on every
   * call.
   */
  @Override
  public SetListTypeUseCase get() {
    return newInstance(
        appointmentQueueRepositoryProvider.get(),
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get());
  }

  /**
   * Returns a new factory each time, so callers that want one shared factory must keep the
   * returned object.
   */
  public static SetListTypeUseCase_Factory create(
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new SetListTypeUseCase_Factory(
        appointmentQueueRepositoryProvider, workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Builds the use case from ready dependencies. Swapping the repository and executor arguments
   * would not compile, since their types differ.
   */
  public static SetListTypeUseCase newInstance(
      IAppointmentQueueRepository appointmentQueueRepository,
      WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler) {
    return new SetListTypeUseCase(appointmentQueueRepository, workThreadExecutor, UIThreadScheduler);
  }
}
