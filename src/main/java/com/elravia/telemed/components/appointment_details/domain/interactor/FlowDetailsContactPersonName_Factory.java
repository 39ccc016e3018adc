/*
 * Supplies FlowDetailsContactPersonName objects from five providers: an
 * IAppointmentDetailsRepository, an IJwtSessionManager, Android Resources, a WorkThreadExecutor
 * and a UIThreadScheduler. The constructor and create only capture the providers. get resolves all
 * five in declaration order on each call and hands them to newInstance, the only caller of the use
 * case's constructor. If any provider throws, construction stops, because each one is read before
 * the constructor runs.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor;

import android.content.res.Resources;

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FlowDetailsContactPersonName_Factory implements Factory<FlowDetailsContactPersonName> {
  private final Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  /**
   * Android Resources is injected like any other dependency, so the use case receives the instance
   * bound in the graph rather than looking one up itself.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowDetailsContactPersonName_Factory(
      Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider, Provider<Resources> resourcesProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.appointmentDetailsRepositoryProvider = appointmentDetailsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowDetailsContactPersonName get() {
    return newInstance(
        appointmentDetailsRepositoryProvider.get(),
        sessionManagerProvider.get(),
        resourcesProvider.get(),
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get());
  }

  public static FlowDetailsContactPersonName_Factory create(
      Provider<IAppointmentDetailsRepository> appointmentDetailsRepositoryProvider,
      Provider<IJwtSessionManager> sessionManagerProvider, Provider<Resources> resourcesProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowDetailsContactPersonName_Factory(
        appointmentDetailsRepositoryProvider,
        sessionManagerProvider,
        resourcesProvider,
        workThreadExecutorProvider,
        uIThreadSchedulerProvider);
  }

  /**
   * The five positional parameters all have distinct types, so reordering them here would fail to
   * compile. This differs from the cache pair in the API factories, which could be swapped
   * silently.
   */
  public static FlowDetailsContactPersonName newInstance(
      IAppointmentDetailsRepository appointmentDetailsRepository,
      IJwtSessionManager sessionManager, Resources resources,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler) {
    return new FlowDetailsContactPersonName(
        appointmentDetailsRepository,
        sessionManager,
        resources,
        workThreadExecutor,
        UIThreadScheduler);
  }
}
