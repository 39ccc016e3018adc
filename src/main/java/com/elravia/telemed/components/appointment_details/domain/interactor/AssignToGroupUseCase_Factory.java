/*
 * Supplies AssignToGroupUseCase objects with an AppointmentDetailsRepository from the data
 * package, a WorkThreadExecutor and a UIThreadScheduler. This differs from the Flow and Get
 * factories, which use the IAppointmentDetailsRepository interface. All three dependencies are
 * resolved eagerly in get. The factory holds no instance of its own, so each get call asks every
 * provider again and builds a new use case, while create only captures the providers.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AssignToGroupUseCase_Factory implements Factory<AssignToGroupUseCase> {
  private final Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public AssignToGroupUseCase_Factory(
      Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.appointmentDetailsRepositoryProvider = appointmentDetailsRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public AssignToGroupUseCase get() {
    return newInstance(
        appointmentDetailsRepositoryProvider.get(),
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get());
  }

  public static AssignToGroupUseCase_Factory create(
      Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new AssignToGroupUseCase_Factory(
        appointmentDetailsRepositoryProvider,
        workThreadExecutorProvider,
        uIThreadSchedulerProvider);
  }

  /**
   * newInstance builds the use case straight from ready objects, with no Provider involved. It is
   * also what get delegates to, so a change to the constructor needs only this one call updated.
   */
  public static AssignToGroupUseCase newInstance(
      AppointmentDetailsRepository appointmentDetailsRepository,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler) {
    return new AssignToGroupUseCase(
        appointmentDetailsRepository, workThreadExecutor, UIThreadScheduler);
  }
}
