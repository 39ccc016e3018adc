/*
 * Supplies GetAppointmentDetailsUseCase objects from a WorkThreadExecutor, a UIThreadScheduler and
 * an IAppointmentDetailsRepository, the same three types the FlowFileMetaDataUseCase factory uses.
 * The constructor and create only keep the providers. get resolves all three on every call and
 * passes them through newInstance to the use case constructor.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetAppointmentDetailsUseCase_Factory implements Factory<GetAppointmentDetailsUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

  public GetAppointmentDetailsUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.appointmentDetailsRepositoryProvider = appointmentDetailsRepositoryProvider;
  }

  /**
   * The factory holds no instance of its own, so two get calls produce two use cases. Whether they
   * share a repository depends on how that provider is bound.
   */
  @Override
  public GetAppointmentDetailsUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get(),
        appointmentDetailsRepositoryProvider.get());
  }

  public static GetAppointmentDetailsUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider) {
    return new GetAppointmentDetailsUseCase_Factory(
        workThreadExecutorProvider,
        uIThreadSchedulerProvider,
        appointmentDetailsRepositoryProvider);
  }

  /**
   * The parameter order executor, scheduler, repository mirrors the use case constructor. The
   * three types differ, so a mismatch shows up as a compile error.
   */
  public static GetAppointmentDetailsUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler,
      IAppointmentDetailsRepository appointmentDetailsRepository) {
    return new GetAppointmentDetailsUseCase(
        workThreadExecutor, UIThreadScheduler, appointmentDetailsRepository);
  }
}
