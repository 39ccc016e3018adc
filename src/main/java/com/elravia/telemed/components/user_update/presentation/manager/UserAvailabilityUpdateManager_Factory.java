/*
 * Builds UserAvailabilityUpdateManager objects for Dagger. The factory holds a Provider for its
 * single use-case dependency. On each get(), it reads a value from that Provider and passes it to
 * the constructor through newInstance().
 */
package com.elravia.telemed.components.user_update.presentation.manager;

import com.elravia.telemed.components.user_update.domain.interactor.FlowUserAvailabilityUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAvailabilityUpdateManager_Factory implements Factory<UserAvailabilityUpdateManager> {
  private final Provider<FlowUserAvailabilityUpdateUseCase> flowUserAvailabilityUpdateUseCaseProvider;

  public UserAvailabilityUpdateManager_Factory(
      Provider<FlowUserAvailabilityUpdateUseCase> flowUserAvailabilityUpdateUseCaseProvider) {
    this.flowUserAvailabilityUpdateUseCaseProvider = flowUserAvailabilityUpdateUseCaseProvider;
  }

  @Override
  public UserAvailabilityUpdateManager get() {
    // The provider is asked again on every call, so whether two managers share one use case
    // depends only on how that provider is scoped.
    return newInstance(flowUserAvailabilityUpdateUseCaseProvider.get());
  }

  public static UserAvailabilityUpdateManager_Factory create(
      Provider<FlowUserAvailabilityUpdateUseCase> flowUserAvailabilityUpdateUseCaseProvider) {
    return new UserAvailabilityUpdateManager_Factory(flowUserAvailabilityUpdateUseCaseProvider);
  }

  public static UserAvailabilityUpdateManager newInstance(
      FlowUserAvailabilityUpdateUseCase flowUserAvailabilityUpdateUseCase) {
    return new UserAvailabilityUpdateManager(flowUserAvailabilityUpdateUseCase);
  }
}
