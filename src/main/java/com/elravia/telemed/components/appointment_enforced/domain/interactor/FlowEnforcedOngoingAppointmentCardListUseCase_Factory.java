/*
 * Supplies FlowEnforcedOngoingAppointmentCardListUseCase objects to Dagger from three providers: a
 * WorkThreadExecutor, a UIThreadScheduler and an IEnforcedAppointmentRepository. The constructor
 * and create only store these providers. Each get() resolves all three and hands them to
 * newInstance, which calls the use case constructor. Two get() calls therefore produce two
 * distinct use cases, even when a provider returns one shared repository to both.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FlowEnforcedOngoingAppointmentCardListUseCase_Factory implements Factory<FlowEnforcedOngoingAppointmentCardListUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Whether get() on this provider returns one shared repository or a new one each time depends on
   * how it is bound, not on this factory.
   */
  private final Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  public FlowEnforcedOngoingAppointmentCardListUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // No provider is invoked during construction, so building the factory cannot fail on a missing
    // dependency; that only surfaces at get().
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.enforcedAppointmentRepositoryProvider = enforcedAppointmentRepositoryProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public FlowEnforcedOngoingAppointmentCardListUseCase get() {
    // Resolves the executor, then the scheduler, then the repository, on every call.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), enforcedAppointmentRepositoryProvider.get());
  }

  public static FlowEnforcedOngoingAppointmentCardListUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    return new FlowEnforcedOngoingAppointmentCardListUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, enforcedAppointmentRepositoryProvider);
  }

  @SuppressWarnings("rawtypes")
  public static FlowEnforcedOngoingAppointmentCardListUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler, IEnforcedAppointmentRepository enforcedAppointmentRepository) {
    // Builds the use case from dependencies the caller already holds, with no providers involved;
    // argument order matches the constructor.
    return new FlowEnforcedOngoingAppointmentCardListUseCase(workThreadExecutor, UIThreadScheduler, enforcedAppointmentRepository);
  }
}
