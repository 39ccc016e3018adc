/*
 * Supplies ChangePasswordViewModel objects to Dagger from three stored providers. get resolves
 * LoginContext, ChangePasswordUseCase and Analytics, then hands them to newInstance, which calls
 * the constructor. create and the public constructor only store the providers, so nothing is
 * resolved until get runs.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.ChangePasswordUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public ChangePasswordViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.loginContextProvider = loginContextProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call asks every provider again. Whether this view model shares a LoginContext or
    // Analytics object with others depends on how those providers are scoped, not on this class.
    // The arguments are resolved left to right, in constructor order.
    return newInstance(loginContextProvider.get(), changePasswordUseCaseProvider.get(), analyticsProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<LoginContext> loginContextProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new ChangePasswordViewModel_Factory(loginContextProvider, changePasswordUseCaseProvider, analyticsProvider);
  }

  public static ChangePasswordViewModel newInstance(LoginContext loginContext,
      ChangePasswordUseCase changePasswordUseCase, Analytics analytics) {
    return new ChangePasswordViewModel(loginContext, changePasswordUseCase, analytics);
  }
}
