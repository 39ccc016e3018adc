/*
 * Supplies UserUpdateManager from four providers: two user-update stream use cases and two
 * appointment-refresh use cases. create() only wraps the providers. get() resolves each provider
 * once per call, and newInstance() forwards the four values to the constructor in a fixed order.
 * Nothing is cached, so every get() yields a new manager.
 */
package com.elravia.telemed.components.user_update.presentation.manager;

import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToUserUseCase;
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserIdsUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateManager_Factory implements Factory<UserUpdateManager> {
  private final Provider<FlowUserUpdateUseCase> flowUserUpdateUseCaseProvider;

  private final Provider<FlowUserIdsUseCase> flowUserIdsUseCaseProvider;

  private final Provider<RefreshApptsBelongToUserUseCase> refreshApptsBelongToUserUseCaseProvider;

  private final Provider<RefreshUpcomingApptsBelongToUserUseCase> refreshUpcomingApptsBelongToUserUseCaseProvider;

  /**
   * Only the providers are stored here, and none is resolved until get(). A dependency graph can
   * therefore wire this factory before any use case has been built.
   */
  public UserUpdateManager_Factory(
      Provider<FlowUserUpdateUseCase> flowUserUpdateUseCaseProvider,
      Provider<FlowUserIdsUseCase> flowUserIdsUseCaseProvider,
      Provider<RefreshApptsBelongToUserUseCase> refreshApptsBelongToUserUseCaseProvider,
      Provider<RefreshUpcomingApptsBelongToUserUseCase> refreshUpcomingApptsBelongToUserUseCaseProvider) {
    this.flowUserUpdateUseCaseProvider = flowUserUpdateUseCaseProvider;
    this.flowUserIdsUseCaseProvider = flowUserIdsUseCaseProvider;
    this.refreshApptsBelongToUserUseCaseProvider = refreshApptsBelongToUserUseCaseProvider;
    this.refreshUpcomingApptsBelongToUserUseCaseProvider = refreshUpcomingApptsBelongToUserUseCaseProvider;
  }

  @Override
  public UserUpdateManager get() {
    // All four providers are resolved left to right on every call. If one of them throws,
    // construction stops before a manager exists.
    return newInstance(flowUserUpdateUseCaseProvider.get(), flowUserIdsUseCaseProvider.get(), refreshApptsBelongToUserUseCaseProvider.get(), refreshUpcomingApptsBelongToUserUseCaseProvider.get());
  }

  public static UserUpdateManager_Factory create(
      Provider<FlowUserUpdateUseCase> flowUserUpdateUseCaseProvider,
      Provider<FlowUserIdsUseCase> flowUserIdsUseCaseProvider,
      Provider<RefreshApptsBelongToUserUseCase> refreshApptsBelongToUserUseCaseProvider,
      Provider<RefreshUpcomingApptsBelongToUserUseCase> refreshUpcomingApptsBelongToUserUseCaseProvider) {
    return new UserUpdateManager_Factory(flowUserUpdateUseCaseProvider, flowUserIdsUseCaseProvider, refreshApptsBelongToUserUseCaseProvider, refreshUpcomingApptsBelongToUserUseCaseProvider);
  }

  /**
   * Builds the manager directly from ready use-case instances without going through providers. The
   * argument order must match the UserUpdateManager constructor.
   */
  public static UserUpdateManager newInstance(FlowUserUpdateUseCase flowUserUpdateUseCase,
      FlowUserIdsUseCase flowUserIdsUseCase, RefreshApptsBelongToUserUseCase refreshApptsBelongToUserUseCase, RefreshUpcomingApptsBelongToUserUseCase refreshUpcomingApptsBelongToUserUseCase) {
    return new UserUpdateManager(flowUserUpdateUseCase, flowUserIdsUseCase, refreshApptsBelongToUserUseCase, refreshUpcomingApptsBelongToUserUseCase);
  }
}
