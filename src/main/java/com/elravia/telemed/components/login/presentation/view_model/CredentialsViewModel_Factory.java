/*
 * Supplies CredentialsViewModel objects to Dagger. get resolves the LoginContext provider and the
 * SubmitCredentialsUseCase provider, then passes both to newInstance, which only calls the
 * constructor.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.SubmitCredentialsUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsViewModel_Factory implements Factory<CredentialsViewModel> {
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<SubmitCredentialsUseCase> loginUseCaseProvider;

  public CredentialsViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<SubmitCredentialsUseCase> loginUseCaseProvider) {
    this.loginContextProvider = loginContextProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public CredentialsViewModel get() {
    // Both providers are queried on every call. Two view models share a LoginContext only if its
    // provider returns the same object each time.
    return newInstance(loginContextProvider.get(), loginUseCaseProvider.get());
  }

  public static CredentialsViewModel_Factory create(
      Provider<LoginContext> loginContextProvider,
      Provider<SubmitCredentialsUseCase> loginUseCaseProvider) {
    return new CredentialsViewModel_Factory(loginContextProvider, loginUseCaseProvider);
  }

  /**
   * newInstance takes values that are already resolved. A caller that holds real instances can
   * therefore build the view model without any providers.
   */
  public static CredentialsViewModel newInstance(LoginContext loginContext,
      SubmitCredentialsUseCase loginUseCase) {
    return new CredentialsViewModel(loginContext, loginUseCase);
  }
}
