/*
 * Supplies PasswordRecoveryViewModel objects from a LoginContext provider and a
 * RecoveryPasswordUseCase provider. get resolves both in constructor order and passes them to
 * newInstance. create and the public constructor only store the providers.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.RecoveryPasswordUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryViewModel_Factory implements Factory<PasswordRecoveryViewModel> {
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider;

  public PasswordRecoveryViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider) {
    this.loginContextProvider = loginContextProvider;
    this.recoveryPasswordUseCaseProvider = recoveryPasswordUseCaseProvider;
  }

  @Override
  public PasswordRecoveryViewModel get() {
    // Every call returns a new view model. Whether its LoginContext is shared with other login
    // view models depends on how that provider is scoped.
    return newInstance(loginContextProvider.get(), recoveryPasswordUseCaseProvider.get());
  }

  public static PasswordRecoveryViewModel_Factory create(
      Provider<LoginContext> loginContextProvider,
      Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider) {
    return new PasswordRecoveryViewModel_Factory(loginContextProvider, recoveryPasswordUseCaseProvider);
  }

  /**
   * No null check happens here. If a provider returns null, that null goes straight to the
   * constructor.
   */
  public static PasswordRecoveryViewModel newInstance(LoginContext loginContext,
      RecoveryPasswordUseCase recoveryPasswordUseCase) {
    return new PasswordRecoveryViewModel(loginContext, recoveryPasswordUseCase);
  }
}
