/*
 * Supplies LoginIdViewModel objects to Dagger. get resolves the SubmitPolicyIdUseCase provider
 * first and the LoginContext provider second, then passes both to newInstance. The use case comes
 * first here, while most factories in this package put LoginContext first.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.SubmitPolicyIdUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginIdViewModel_Factory implements Factory<LoginIdViewModel> {
  private final Provider<SubmitPolicyIdUseCase> submitPolicyIdUseCaseProvider;

  private final Provider<LoginContext> loginContextProvider;

  public LoginIdViewModel_Factory(Provider<SubmitPolicyIdUseCase> submitPolicyIdUseCaseProvider,
      Provider<LoginContext> loginContextProvider) {
    this.submitPolicyIdUseCaseProvider = submitPolicyIdUseCaseProvider;
    this.loginContextProvider = loginContextProvider;
  }

  @Override
  public LoginIdViewModel get() {
    // Each call resolves both providers again. Neither this class nor newInstance keeps a view
    // model between calls.
    return newInstance(submitPolicyIdUseCaseProvider.get(), loginContextProvider.get());
  }

  public static LoginIdViewModel_Factory create(
      Provider<SubmitPolicyIdUseCase> submitPolicyIdUseCaseProvider,
      Provider<LoginContext> loginContextProvider) {
    return new LoginIdViewModel_Factory(submitPolicyIdUseCaseProvider, loginContextProvider);
  }

  /**
   * The two parameter types differ, so a swapped order would fail to compile. The order only has
   * to match the constructor.
   */
  public static LoginIdViewModel newInstance(SubmitPolicyIdUseCase submitPolicyIdUseCase,
      LoginContext loginContext) {
    return new LoginIdViewModel(submitPolicyIdUseCase, loginContext);
  }
}
