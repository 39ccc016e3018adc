/*
 * Constructs UserUpdateViewModel from a GetMyUserUseCase and a FlowUserUseCase. create() stores
 * the two providers. Each get() resolves both and passes them through newInstance(), giving a new
 * view model per call.
 */
package com.elravia.telemed.components.user_update.presentation.view_model;

import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.GetMyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateViewModel_Factory implements Factory<UserUpdateViewModel> {
  private final Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  private final Provider<FlowUserUseCase> flowUserUseCaseProvider;

  public UserUpdateViewModel_Factory(Provider<GetMyUserUseCase> getMyUserUseCaseProvider,
      Provider<FlowUserUseCase> flowUserUseCaseProvider) {
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
    this.flowUserUseCaseProvider = flowUserUseCaseProvider;
  }

  @Override
  public UserUpdateViewModel get() {
    // The GetMyUserUseCase provider is resolved before the FlowUserUseCase provider. This order
    // matters only if those providers have side effects.
    return newInstance(getMyUserUseCaseProvider.get(), flowUserUseCaseProvider.get());
  }

  public static UserUpdateViewModel_Factory create(
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider,
      Provider<FlowUserUseCase> flowUserUseCaseProvider) {
    return new UserUpdateViewModel_Factory(getMyUserUseCaseProvider, flowUserUseCaseProvider);
  }

  /**
   * Lets callers build the view model straight from existing use-case instances.
   */
  public static UserUpdateViewModel newInstance(GetMyUserUseCase getMyUserUseCase,
      FlowUserUseCase flowUserUseCase) {
    return new UserUpdateViewModel(getMyUserUseCase, flowUserUseCase);
  }
}
