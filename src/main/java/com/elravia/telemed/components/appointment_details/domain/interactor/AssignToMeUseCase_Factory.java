/*
 * Supplies AssignToMeUseCase objects from three providers: an AppointmentDetailsRepository taken
 * from the data package, a WorkThreadExecutor and a UIThreadScheduler. Its shape matches the
 * AssignToGroupUseCase factory exactly, and only the built type differs. get resolves all three
 * providers on each call and passes them through newInstance to the constructor.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.components.appointment_details.data.AppointmentDetailsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AssignToMeUseCase_Factory implements Factory<AssignToMeUseCase> {
  private final Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public AssignToMeUseCase_Factory(
      Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.appointmentDetailsRepositoryProvider = appointmentDetailsRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  /**
   * Providers are read in the order repository, executor, scheduler. If one of them throws, no use
   * case is built and the exception reaches whoever called get.
   */
  @Override
  public AssignToMeUseCase get() {
    return newInstance(
        appointmentDetailsRepositoryProvider.get(),
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get());
  }

  public static AssignToMeUseCase_Factory create(
      Provider<AppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new AssignToMeUseCase_Factory(
        appointmentDetailsRepositoryProvider,
        workThreadExecutorProvider,
        uIThreadSchedulerProvider);
  }

  /**
   * The scheduler parameter is named UIThreadScheduler, the same as its type. Inside this method
   * that name refers to the parameter.
   */
  public static AssignToMeUseCase newInstance(
      AppointmentDetailsRepository appointmentDetailsRepository,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler) {
    return new AssignToMeUseCase(
        appointmentDetailsRepository, workThreadExecutor, UIThreadScheduler);
  }
}
