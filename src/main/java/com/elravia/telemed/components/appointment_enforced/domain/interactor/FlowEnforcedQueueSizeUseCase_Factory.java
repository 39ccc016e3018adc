/*
 * Supplies FlowEnforcedQueueSizeUseCase objects to Dagger from providers of a WorkThreadExecutor,
 * a UIThreadScheduler and an IEnforcedAppointmentRepository. Construction, direct or through
 * create, just stores the three providers. Each get() asks every provider for a value and forwards
 * the results to newInstance. Because newInstance always calls the constructor, a fresh use case
 * comes back each time, and any sharing can come only from the providers.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor;

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FlowEnforcedQueueSizeUseCase_Factory implements Factory<FlowEnforcedQueueSizeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * The repository is the dependency that sets this factory apart from the two-provider tick-time
   * factory; its lifetime is decided by its own binding.
   */
  private final Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider;

  public FlowEnforcedQueueSizeUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    // Providers are stored as given and not called here, so resolution is deferred to each get().
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.enforcedAppointmentRepositoryProvider = enforcedAppointmentRepositoryProvider;
  }

  @Override
  @SuppressWarnings("rawtypes")
  public FlowEnforcedQueueSizeUseCase get() {
    // Executor, scheduler and repository are resolved in that fixed order, once per call.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), enforcedAppointmentRepositoryProvider.get());
  }

  public static FlowEnforcedQueueSizeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IEnforcedAppointmentRepository> enforcedAppointmentRepositoryProvider) {
    return new FlowEnforcedQueueSizeUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, enforcedAppointmentRepositoryProvider);
  }

  @SuppressWarnings("rawtypes")
  public static FlowEnforcedQueueSizeUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler, IEnforcedAppointmentRepository enforcedAppointmentRepository) {
    // Direct construction path for a caller that already has the three dependencies; parameters
    // pass through unchanged.
    return new FlowEnforcedQueueSizeUseCase(workThreadExecutor, UIThreadScheduler, enforcedAppointmentRepository);
  }
}
