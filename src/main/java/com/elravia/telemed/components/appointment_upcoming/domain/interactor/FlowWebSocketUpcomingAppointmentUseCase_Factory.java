/*
 * Builds FlowWebSocketUpcomingAppointmentUseCase for Dagger from the same three dependency types
 * the card list use case takes: a WorkThreadExecutor, a UIThreadScheduler and an
 * IUpcomingAppointmentRepository. Only Provider handles are stored, so constructing the factory or
 * calling create resolves nothing. Each get call resolves the three providers and hands them to
 * newInstance, which forwards them unchanged to the use case constructor.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.interactor;

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowWebSocketUpcomingAppointmentUseCase_Factory implements Factory<FlowWebSocketUpcomingAppointmentUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider;

  public FlowWebSocketUpcomingAppointmentUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.upcomingAppointmentRepositoryProvider = upcomingAppointmentRepositoryProvider;
  }

  @Override
  public FlowWebSocketUpcomingAppointmentUseCase get() {
    // Every get yields a new use case object. Whether two instances see the same repository
    // depends on how its provider is scoped.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), upcomingAppointmentRepositoryProvider.get());
  }

  public static FlowWebSocketUpcomingAppointmentUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider) {
    return new FlowWebSocketUpcomingAppointmentUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, upcomingAppointmentRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold all three dependencies and want to skip the
   * providers.
   */
  public static FlowWebSocketUpcomingAppointmentUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler,
      IUpcomingAppointmentRepository upcomingAppointmentRepository) {
    return new FlowWebSocketUpcomingAppointmentUseCase(workThreadExecutor, uIThreadScheduler, upcomingAppointmentRepository);
  }
}
