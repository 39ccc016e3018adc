/*
 * Supplies GetWebSocketQueuesSizesUseCase instances to Dagger with the same three dependencies and
 * wiring as the queue-size factory: executor, UI scheduler and appointment queue repository. The
 * providers are held from construction. get resolves them in that order and delegates to
 * newInstance, which calls the use case constructor.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor;

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebSocketQueuesSizesUseCase_Factory
    implements Factory<GetWebSocketQueuesSizesUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get runs.
   */
  public GetWebSocketQueuesSizesUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.appointmentQueueRepositoryProvider = appointmentQueueRepositoryProvider;
  }

  /**
   * Resolves the three providers afresh and builds a new use case each time, so two calls give two
   * objects even when the providers return shared dependencies.
   */
  @Override
  public GetWebSocketQueuesSizesUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get(),
        appointmentQueueRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor for wiring code. It adds no checks, so a null provider
   * only surfaces as an exception when get is called.
   */
  public static GetWebSocketQueuesSizesUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentQueueRepository> appointmentQueueRepositoryProvider) {
    return new GetWebSocketQueuesSizesUseCase_Factory(
        workThreadExecutorProvider,
        uIThreadSchedulerProvider,
        appointmentQueueRepositoryProvider);
  }

  public static GetWebSocketQueuesSizesUseCase newInstance(
      WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler,
      IAppointmentQueueRepository appointmentQueueRepository) {
    return new GetWebSocketQueuesSizesUseCase(
        workThreadExecutor, UIThreadScheduler, appointmentQueueRepository);
  }
}
