/*
 * Dagger factory that builds ServiceConfigUpdateManager by calling its constructor with four
 * dependencies: the config update flow use case, the two appointment refresh use cases and the
 * user type provider. get() resolves each provider in that order and delegates to newInstance,
 * which can also be called directly with ready-made objects instead of providers.
 */
package com.elravia.telemed.components.service_update.presentation.manager;

import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToServiceUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToServiceUseCase;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.service_update.domain.interactor.FlowServiceConfigUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfigUpdateManager_Factory implements Factory<ServiceConfigUpdateManager> {
  private final Provider<FlowServiceConfigUpdateUseCase> flowServiceConfigUpdateUseCaseProvider;

  private final Provider<RefreshApptsBelongToServiceUseCase> refreshApptsBelongToServiceUseCaseProvider;

  private final Provider<RefreshUpcomingApptsBelongToServiceUseCase> refreshUpcomingApptsBelongToServiceUseCaseProvider;

  /**
   * Although its name lacks the Provider suffix, this field holds a javax Provider that yields a
   * UserTypeProvider on each get().
   */
  private final Provider<UserTypeProvider> userTypeProvider;

  public ServiceConfigUpdateManager_Factory(
      Provider<FlowServiceConfigUpdateUseCase> flowServiceConfigUpdateUseCaseProvider,
      Provider<RefreshApptsBelongToServiceUseCase> refreshApptsBelongToServiceUseCaseProvider,
      Provider<RefreshUpcomingApptsBelongToServiceUseCase> refreshUpcomingApptsBelongToServiceUseCaseProvider,
      Provider<UserTypeProvider> userTypeProvider) {
    this.flowServiceConfigUpdateUseCaseProvider = flowServiceConfigUpdateUseCaseProvider;
    this.refreshApptsBelongToServiceUseCaseProvider = refreshApptsBelongToServiceUseCaseProvider;
    this.refreshUpcomingApptsBelongToServiceUseCaseProvider = refreshUpcomingApptsBelongToServiceUseCaseProvider;
    this.userTypeProvider = userTypeProvider;
  }

  @Override
  public ServiceConfigUpdateManager get() {
    // A new manager is constructed on every call; any sharing has to come from wrapping this
    // factory elsewhere.
    return newInstance(flowServiceConfigUpdateUseCaseProvider.get(), refreshApptsBelongToServiceUseCaseProvider.get(), refreshUpcomingApptsBelongToServiceUseCaseProvider.get(), userTypeProvider.get());
  }

  public static ServiceConfigUpdateManager_Factory create(
      Provider<FlowServiceConfigUpdateUseCase> flowServiceConfigUpdateUseCaseProvider,
      Provider<RefreshApptsBelongToServiceUseCase> refreshApptsBelongToServiceUseCaseProvider,
      Provider<RefreshUpcomingApptsBelongToServiceUseCase> refreshUpcomingApptsBelongToServiceUseCaseProvider,
      Provider<UserTypeProvider> userTypeProvider) {
    // Keeps the providers unresolved, so building the factory does not build any use case.
    return new ServiceConfigUpdateManager_Factory(flowServiceConfigUpdateUseCaseProvider, refreshApptsBelongToServiceUseCaseProvider, refreshUpcomingApptsBelongToServiceUseCaseProvider, userTypeProvider);
  }

  public static ServiceConfigUpdateManager newInstance(
      FlowServiceConfigUpdateUseCase flowServiceConfigUpdateUseCase,
      RefreshApptsBelongToServiceUseCase refreshApptsBelongToServiceUseCase,
      RefreshUpcomingApptsBelongToServiceUseCase refreshUpcomingApptsBelongToServiceUseCase,
      UserTypeProvider userTypeProvider) {
    // A constructor cannot yield null, so unlike module-provided bindings there is no
    // checkNotNullFromProvides step; the argument order must match the ServiceConfigUpdateManager
    // constructor.
    return new ServiceConfigUpdateManager(flowServiceConfigUpdateUseCase, refreshApptsBelongToServiceUseCase, refreshUpcomingApptsBelongToServiceUseCase, userTypeProvider);
  }
}
