/*
 * Dagger factory for ServiceAvailabilityUpdateManager. Each get() takes a
 * FlowServiceAvailabilityUpdatesUseCase and an IJwtSessionManager from their providers, passes
 * them to the provide method on the module's Companion object, and rejects a null result.
 */
package com.elravia.telemed.components.service_update.presentation.di.module;

import com.elravia.telemed.components.filters.domain.interactor.FlowServiceAvailabilityUpdatesUseCase;
import com.elravia.telemed.components.service_update.presentation.manager.ServiceAvailabilityUpdateManager;
import com.elravia.telemed.core.IJwtSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateModule_Companion_ProvideServiceAvailabilityUpdateManagerFactory implements Factory<ServiceAvailabilityUpdateManager> {
  private final Provider<FlowServiceAvailabilityUpdatesUseCase> flowServiceAvailabilityUpdatesUseCaseProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  public ServiceAvailabilityUpdateModule_Companion_ProvideServiceAvailabilityUpdateManagerFactory(
      Provider<FlowServiceAvailabilityUpdatesUseCase> flowServiceAvailabilityUpdatesUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    this.flowServiceAvailabilityUpdatesUseCaseProvider = flowServiceAvailabilityUpdatesUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ServiceAvailabilityUpdateManager get() {
    // Both providers are asked on every call, so whether the manager and its inputs are shared or
    // fresh depends on how those providers are scoped, not on this class.
    return provideServiceAvailabilityUpdateManager(flowServiceAvailabilityUpdatesUseCaseProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static ServiceAvailabilityUpdateModule_Companion_ProvideServiceAvailabilityUpdateManagerFactory create(
      Provider<FlowServiceAvailabilityUpdatesUseCase> flowServiceAvailabilityUpdatesUseCaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider) {
    return new ServiceAvailabilityUpdateModule_Companion_ProvideServiceAvailabilityUpdateManagerFactory(flowServiceAvailabilityUpdatesUseCaseProvider, sessionManagerProvider);
  }

  public static ServiceAvailabilityUpdateManager provideServiceAvailabilityUpdateManager(
      FlowServiceAvailabilityUpdatesUseCase flowServiceAvailabilityUpdatesUseCase,
      IJwtSessionManager sessionManager) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so the failure shows when the manager is created rather than at its first use.
    return Preconditions.checkNotNullFromProvides(ServiceAvailabilityUpdateModule.Companion.provideServiceAvailabilityUpdateManager(flowServiceAvailabilityUpdatesUseCase, sessionManager));
  }
}
