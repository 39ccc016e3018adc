/*
 * Supplies NavigateAppointmentGroupUseCase objects through Dagger's Factory interface from four
 * providers: a work-thread executor, an IO scheduler, the group appointment repository and the
 * appointment push repository. create and the constructor only keep the providers. get() resolves
 * all four and passes them to newInstance, which invokes the use case constructor. Dependency
 * lookup is therefore put off until get() runs.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor;

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository;
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateAppointmentGroupUseCase_Factory
    implements Factory<NavigateAppointmentGroupUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider;

  private final Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider;

  private final Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider;

  public NavigateAppointmentGroupUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    // These are assignments only, and the providers stay unresolved until get(), so a binding that
    // cannot be resolved fails there rather than here.
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.iOWorkThreadSchedulerProvider = iOWorkThreadSchedulerProvider;
    this.groupAppointmentRepositoryProvider = groupAppointmentRepositoryProvider;
    this.appointmentPushRepositoryProvider = appointmentPushRepositoryProvider;
  }

  @Override
  public NavigateAppointmentGroupUseCase get() {
    // Resolves the providers from left to right (executor, scheduler, group repository, push
    // repository) and wraps them in a fresh use case on every call; the factory itself holds no
    // instance.
    return newInstance(workThreadExecutorProvider.get(), iOWorkThreadSchedulerProvider.get(), groupAppointmentRepositoryProvider.get(), appointmentPushRepositoryProvider.get());
  }

  public static NavigateAppointmentGroupUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> iOWorkThreadSchedulerProvider,
      Provider<IGroupAppointmentRepository> groupAppointmentRepositoryProvider,
      Provider<IAppointmentPushRepository> appointmentPushRepositoryProvider) {
    // Gives the same result as the public constructor, reached through a static method.
    return new NavigateAppointmentGroupUseCase_Factory(workThreadExecutorProvider, iOWorkThreadSchedulerProvider, groupAppointmentRepositoryProvider, appointmentPushRepositoryProvider);
  }

  /**
   * A static path that skips the providers entirely, for when the four dependencies are already
   * resolved.
   */
  public static NavigateAppointmentGroupUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, IOWorkThreadScheduler iOWorkThreadScheduler,
      IGroupAppointmentRepository groupAppointmentRepository, IAppointmentPushRepository appointmentPushRepository) {
    return new NavigateAppointmentGroupUseCase(workThreadExecutor, iOWorkThreadScheduler, groupAppointmentRepository, appointmentPushRepository);
  }
}
