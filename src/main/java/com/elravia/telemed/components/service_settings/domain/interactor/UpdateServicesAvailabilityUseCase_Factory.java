/*
 * Assembles UpdateServicesAvailabilityUseCase from three dependencies: a work-thread executor, a
 * UI-thread scheduler and an IServiceAvailabilityUpdateRepository from the service_update package.
 * All three are resolved through providers only when get runs, and they are passed to the
 * constructor in that same order. DaggerServiceSettingsComponent calls create with its own
 * forwarding providers, so the executor and scheduler used here are the ones AppComponentApi
 * exposes.
 */
package com.elravia.telemed.components.service_settings.domain.interactor;

import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateServicesAvailabilityUseCase_Factory implements Factory<UpdateServicesAvailabilityUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IServiceAvailabilityUpdateRepository> serviceAvailabilityUpdateRepositoryProvider;

  public UpdateServicesAvailabilityUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IServiceAvailabilityUpdateRepository> serviceAvailabilityUpdateRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.serviceAvailabilityUpdateRepositoryProvider = serviceAvailabilityUpdateRepositoryProvider;
  }

  @Override
  public UpdateServicesAvailabilityUseCase get() {
    // The three types are distinct, so handing the providers over in the wrong order would fail to
    // compile rather than quietly mix up dependencies; each call builds a new use case.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), serviceAvailabilityUpdateRepositoryProvider.get());
  }

  /**
   * Only stores the three providers; no dependency is resolved until get is called.
   */
  public static UpdateServicesAvailabilityUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IServiceAvailabilityUpdateRepository> serviceAvailabilityUpdateRepositoryProvider) {
    return new UpdateServicesAvailabilityUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, serviceAvailabilityUpdateRepositoryProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies skip the providers entirely.
   */
  public static UpdateServicesAvailabilityUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uiThreadScheduler,
      IServiceAvailabilityUpdateRepository serviceAvailabilityUpdateRepository) {
    return new UpdateServicesAvailabilityUseCase(workThreadExecutor, uiThreadScheduler, serviceAvailabilityUpdateRepository);
  }
}
