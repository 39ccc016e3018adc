/*
 * Supplies FlowUpcomingAppointmentCardUseCase objects to Dagger from three providers: a
 * WorkThreadExecutor, a UIThreadScheduler and an IEnforcedAppointmentRepository. Creating the
 * factory only stores these providers. Each get() resolves them and builds the use case through
 * newInstance. Every call returns a new use case, while the repository it receives may be shared,
 * depending on that provider.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FlowUpcomingAppointmentCardUseCase_Factory implements Factory<FlowUpcomingAppointmentCardUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Like the other two providers, this is read only inside get(), never during construction.
   */
  private final Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  public FlowUpcomingAppointmentCardUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // Stores providers without invoking them, keeping factory creation free of dependency
    // resolution.
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.enforcedAppointmentRepositoryProvider = enforcedAppointmentRepositoryProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public FlowUpcomingAppointmentCardUseCase get() {
    // Calls executor, scheduler and repository providers in that order, then constructs a new use
    // case from their results.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), enforcedAppointmentRepositoryProvider.get());
  }

  public static FlowUpcomingAppointmentCardUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // Static alternative to the constructor with the same three providers, returning a new factory
    // each time.
    return new FlowUpcomingAppointmentCardUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, enforcedAppointmentRepositoryProvider);
  }

  @SuppressWarnings("rawtypes")
  public static FlowUpcomingAppointmentCardUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler, IEnforcedAppointmentRepository enforcedAppointmentRepository) {
    // Construction path for callers holding ready dependencies; argument order matches the
    // constructor.
    return new FlowUpcomingAppointmentCardUseCase(workThreadExecutor, UIThreadScheduler, enforcedAppointmentRepository);
  }
}
