/*
 * Supplies GetNextEnforcedAppointmentUseCase objects to Dagger from providers of a
 * WorkThreadExecutor, a UIThreadScheduler and an IEnforcedAppointmentRepository. The constructor
 * and create keep the providers untouched. Each get() resolves all three and passes them to
 * newInstance, which always calls the constructor. Each request therefore gets its own use case,
 * and any shared state comes only from what the providers return.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetNextEnforcedAppointmentUseCase_Factory implements Factory<GetNextEnforcedAppointmentUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Its binding decides whether the repository is shared across use cases; this factory simply
   * forwards whatever the provider returns.
   */
  private final Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  public GetNextEnforcedAppointmentUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // No provider is called here, so a dependency that cannot be built first fails inside get().
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.enforcedAppointmentRepositoryProvider = enforcedAppointmentRepositoryProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public GetNextEnforcedAppointmentUseCase get() {
    // Resolves executor, scheduler and repository in that order on each call and returns a new
    // instance.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), enforcedAppointmentRepositoryProvider.get());
  }

  public static GetNextEnforcedAppointmentUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    return new GetNextEnforcedAppointmentUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, enforcedAppointmentRepositoryProvider);
  }

  @SuppressWarnings("rawtypes")
  public static GetNextEnforcedAppointmentUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler, IEnforcedAppointmentRepository enforcedAppointmentRepository) {
    // Allows building the use case from dependencies already in hand, bypassing the providers;
    // parameters go to the constructor unchanged.
    return new GetNextEnforcedAppointmentUseCase(workThreadExecutor, UIThreadScheduler, enforcedAppointmentRepository);
  }
}
