/*
 * Builds GetPatientAppointmentNavigationDetailsUseCase objects for Dagger from four stored
 * providers, and resolves them only when get() is called. create wraps the providers without
 * touching them. get() pulls one value from each provider and hands them to newInstance, which
 * calls the use case constructor directly. The providers are fixed at construction, so every get()
 * draws from the same four sources.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor;

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPatientAppointmentNavigationDetailsUseCase_Factory
    implements Factory<GetPatientAppointmentNavigationDetailsUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider;

  private final Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider;

  private final Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  public GetPatientAppointmentNavigationDetailsUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    // The constructor only stores the providers and invokes none of them, so building the factory
    // never resolves a dependency.
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.iOWorkThreadSchedulerProvider = iOWorkThreadSchedulerProvider;
    this.groupAppointmentRepositoryProvider = groupAppointmentRepositoryProvider;
    this.appointmentPushRepositoryProvider = appointmentPushRepositoryProvider;
  }

  @Override
  public GetPatientAppointmentNavigationDetailsUseCase get() {
    // Each call queries all four providers in constructor-parameter order and returns a new use
    // case, so two get() calls never return the same object; whether the dependencies inside are
    // shared depends on how each provider was bound.
    return newInstance(workThreadExecutorProvider.get(), iOWorkThreadSchedulerProvider.get(), groupAppointmentRepositoryProvider.get(), appointmentPushRepositoryProvider.get());
  }

  public static GetPatientAppointmentNavigationDetailsUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    return new GetPatientAppointmentNavigationDetailsUseCase_Factory(workThreadExecutorProvider, iOWorkThreadSchedulerProvider, groupAppointmentRepositoryProvider, appointmentPushRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case without providers;
   * the argument order must match the use case constructor.
   */
  public static GetPatientAppointmentNavigationDetailsUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, IOWorkThreadScheduler iOWorkThreadScheduler,
      IGroupAppointmentRepository groupAppointmentRepository, IAppointmentPushRepository appointmentPushRepository) {
    return new GetPatientAppointmentNavigationDetailsUseCase(workThreadExecutor, iOWorkThreadScheduler, groupAppointmentRepository, appointmentPushRepository);
  }
}
