/*
 * Supplies FlowFileMetaDataUseCase objects from a WorkThreadExecutor, a UIThreadScheduler and an
 * IAppointmentDetailsRepository. get pulls a value from each provider on every call and hands them
 * to newInstance in the order executor, scheduler, repository. create and the constructor store
 * the providers without resolving anything.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FlowFileMetaDataUseCase_Factory implements Factory<FlowFileMetaDataUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider;

  public FlowFileMetaDataUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  /**
   * Unlike the API factories, this factory wraps no dependency in a Lazy. The repository is
   * therefore obtained when the use case is built rather than on first use.
   */
  @Override
  public FlowFileMetaDataUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get(),
        appointmentRepositoryProvider.get());
  }

  public static FlowFileMetaDataUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider) {
    return new FlowFileMetaDataUseCase_Factory(
        workThreadExecutorProvider,
        uIThreadSchedulerProvider,
        appointmentRepositoryProvider);
  }

  /**
   * Takes the repository interface. The parameter name appointmentRepository differs from the
   * appointmentDetailsRepository used by the Get factory, but the type is the same.
   */
  public static FlowFileMetaDataUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler,
      IAppointmentDetailsRepository appointmentRepository) {
    return new FlowFileMetaDataUseCase(workThreadExecutor, UIThreadScheduler, appointmentRepository);
  }
}
