/*
 * Supplies ResetPasswordViewModel objects from six stored providers: LoginContext,
 * ResetPasswordConfirmUseCase, GetOrganisationUseCase, LogoutUseCase,
 * CheckResetPasswordTokenUseCase and Analytics. The constructor and create only store them. get
 * resolves all six in that order and hands the values to newInstance, which calls the view model
 * constructor. Nothing is resolved until get runs, so building the factory never touches the use
 * cases.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.CheckResetPasswordTokenUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase;
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase;
import com.elravia.telemed.components.login.domain.interactor.ResetPasswordConfirmUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<ResetPasswordConfirmUseCase> resetPasswordConfirmUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider;

  /**
   * Analytics is the com.segment.analytics client. The change-password and OTP view model
   * factories take it as well.
   */
  private final Provider<Analytics> analyticsProvider;

  public ResetPasswordViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<ResetPasswordConfirmUseCase> resetPasswordConfirmUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.loginContextProvider = loginContextProvider;
    this.resetPasswordConfirmUseCaseProvider = resetPasswordConfirmUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.checkResetPasswordTokenUseCaseProvider = checkResetPasswordTokenUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The providers are called left to right, in constructor order, on each call. If any of them
    // throws, creation stops before the view model exists, and no partly built view model is
    // returned.
    return newInstance(loginContextProvider.get(), resetPasswordConfirmUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), logoutUseCaseProvider.get(), checkResetPasswordTokenUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * create is a static alias for the public constructor. It takes the same six providers in the
   * same order.
   */
  public static ResetPasswordViewModel_Factory create(Provider<LoginContext> loginContextProvider,
      Provider<ResetPasswordConfirmUseCase> resetPasswordConfirmUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new ResetPasswordViewModel_Factory(loginContextProvider, resetPasswordConfirmUseCaseProvider, getOrganisationUseCaseProvider, logoutUseCaseProvider, checkResetPasswordTokenUseCaseProvider, analyticsProvider);
  }

  /**
   * Each parameter has a distinct type, so a reordering would fail to compile rather than pass one
   * use case in another's place. No argument is checked for null here.
   */
  public static ResetPasswordViewModel newInstance(LoginContext loginContext,
      ResetPasswordConfirmUseCase resetPasswordConfirmUseCase,
      GetOrganisationUseCase getOrganisationUseCase, LogoutUseCase logoutUseCase,
      CheckResetPasswordTokenUseCase checkResetPasswordTokenUseCase, Analytics analytics) {
    return new ResetPasswordViewModel(loginContext, resetPasswordConfirmUseCase, getOrganisationUseCase, logoutUseCase, checkResetPasswordTokenUseCase, analytics);
  }
}
