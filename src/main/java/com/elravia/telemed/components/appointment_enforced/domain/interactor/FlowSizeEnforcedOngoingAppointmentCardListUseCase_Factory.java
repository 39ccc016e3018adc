/*
 * Supplies FlowSizeEnforcedOngoingAppointmentCardListUseCase objects to Dagger from providers of a
 * WorkThreadExecutor, a UIThreadScheduler and an IEnforcedAppointmentRepository. The constructor
 * and create only record the providers. Each get() pulls a value from all three and builds the use
 * case through newInstance. A new object is created on every request; repeated get() calls share
 * only what the providers themselves share.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FlowSizeEnforcedOngoingAppointmentCardListUseCase_Factory implements Factory<FlowSizeEnforcedOngoingAppointmentCardListUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Resolved freshly on each get(), so a repository rebound elsewhere is picked up without
   * rebuilding this factory.
   */
  private final Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  public FlowSizeEnforcedOngoingAppointmentCardListUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // Assignments only; no dependency is created at this point.
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.enforcedAppointmentRepositoryProvider = enforcedAppointmentRepositoryProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public FlowSizeEnforcedOngoingAppointmentCardListUseCase get() {
    // The three provider calls run in argument order, executor, scheduler, repository, each time
    // get() is invoked.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), enforcedAppointmentRepositoryProvider.get());
  }

  public static FlowSizeEnforcedOngoingAppointmentCardListUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // Equivalent to the public constructor; it takes the same three providers and returns a new
    // factory.
    return new FlowSizeEnforcedOngoingAppointmentCardListUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, enforcedAppointmentRepositoryProvider);
  }

  @SuppressWarnings("rawtypes")
  public static FlowSizeEnforcedOngoingAppointmentCardListUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler, IEnforcedAppointmentRepository enforcedAppointmentRepository) {
    // Skips the providers entirely and passes the given dependencies straight to the use case
    // constructor in the same order.
    return new FlowSizeEnforcedOngoingAppointmentCardListUseCase(workThreadExecutor, UIThreadScheduler, enforcedAppointmentRepository);
  }
}
