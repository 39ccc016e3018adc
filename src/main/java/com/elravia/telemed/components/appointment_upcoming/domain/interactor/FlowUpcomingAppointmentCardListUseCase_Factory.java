/*
 * Builds FlowUpcomingAppointmentCardListUseCase for Dagger from a WorkThreadExecutor, a
 * UIThreadScheduler and an IUpcomingAppointmentRepository. The constructor and create only store
 * the three Provider handles, and nothing is resolved until get runs. get then fetches the
 * executor, scheduler and repository in that order and passes them to newInstance. newInstance
 * calls the use case constructor with the same argument order.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.interactor;

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowUpcomingAppointmentCardListUseCase_Factory implements Factory<FlowUpcomingAppointmentCardListUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider;

  public FlowUpcomingAppointmentCardListUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.upcomingAppointmentRepositoryProvider = upcomingAppointmentRepositoryProvider;
  }

  @Override
  public FlowUpcomingAppointmentCardListUseCase get() {
    // A new use case is built on each get. Any sharing of the executor, scheduler or repository
    // between instances comes from the scoping of their providers.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), upcomingAppointmentRepositoryProvider.get());
  }

  public static FlowUpcomingAppointmentCardListUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IUpcomingAppointmentRepository> upcomingAppointmentRepositoryProvider) {
    return new FlowUpcomingAppointmentCardListUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, upcomingAppointmentRepositoryProvider);
  }

  /**
   * Parameter order mirrors the use case constructor: work executor first, UI scheduler second,
   * repository last.
   */
  public static FlowUpcomingAppointmentCardListUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler,
      IUpcomingAppointmentRepository upcomingAppointmentRepository) {
    return new FlowUpcomingAppointmentCardListUseCase(workThreadExecutor, uIThreadScheduler, upcomingAppointmentRepository);
  }
}
