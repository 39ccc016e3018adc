/*
 * Supplies FlowAppointmentDetailsUseCase objects from a WorkThreadExecutor, an
 * IOWorkThreadScheduler and an IAppointmentDetailsRepository. Unlike the Get and FileMetaData
 * factories beside it, its second dependency is an IO work-thread scheduler rather than a
 * UI-thread scheduler. get resolves each provider on every call and passes the results, in
 * constructor order, through newInstance.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FlowAppointmentDetailsUseCase_Factory implements Factory<FlowAppointmentDetailsUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider;

  /**
   * Typed to the IAppointmentDetailsRepository interface, so this use case receives whichever
   * implementation is bound to that interface in the graph.
   */
  private final Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider;

  public FlowAppointmentDetailsUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.iOWorkThreadSchedulerProvider = iOWorkThreadSchedulerProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public FlowAppointmentDetailsUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        iOWorkThreadSchedulerProvider.get(),
        appointmentRepositoryProvider.get());
  }

  public static FlowAppointmentDetailsUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IAppointmentDetailsRepository> appointmentRepositoryProvider) {
    return new FlowAppointmentDetailsUseCase_Factory(
        workThreadExecutorProvider,
        iOWorkThreadSchedulerProvider,
        appointmentRepositoryProvider);
  }

  /**
   * The constructor order is executor, scheduler, repository. create and the factory constructor
   * take their providers in that same order, so all three signatures must change together.
   */
  public static FlowAppointmentDetailsUseCase newInstance(
      WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler IOWorkThreadScheduler,
      IAppointmentDetailsRepository appointmentRepository) {
    return new FlowAppointmentDetailsUseCase(
        workThreadExecutor, IOWorkThreadScheduler, appointmentRepository);
  }
}
