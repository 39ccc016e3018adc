/*
 * Supplies LoginOtpViewModel objects from five stored providers: LoginContext, CountDownUseCase,
 * SubmitOtpUseCase, ResendOtpUseCase and Analytics. get resolves them in that order and passes the
 * values to newInstance, which calls the view model constructor. create and the public constructor
 * only store the providers.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.CountDownUseCase;
import com.elravia.telemed.components.login.domain.interactor.ResendOtpUseCase;
import com.elravia.telemed.components.login.domain.interactor.SubmitOtpUseCase;
import com.elravia.telemed.components.login.presentation.model.LoginContext;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOtpViewModel_Factory implements Factory<LoginOtpViewModel> {
  private final Provider<LoginContext> loginContextProvider;

  private final Provider<CountDownUseCase> countDownUseCaseProvider;

  private final Provider<SubmitOtpUseCase> submitOtpUseCaseProvider;

  private final Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  /**
   * Analytics comes from the com.segment.analytics library, not from this app's domain layer.
   */
  private final Provider<Analytics> analyticsProvider;

  public LoginOtpViewModel_Factory(Provider<LoginContext> loginContextProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider,
      Provider<SubmitOtpUseCase> submitOtpUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.loginContextProvider = loginContextProvider;
    this.countDownUseCaseProvider = countDownUseCaseProvider;
    this.submitOtpUseCaseProvider = submitOtpUseCaseProvider;
    this.resendOtpUseCaseProvider = resendOtpUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginOtpViewModel get() {
    // The argument order must match newInstance. CountDownUseCase, SubmitOtpUseCase and
    // ResendOtpUseCase are distinct types, so a swapped order would fail to compile rather than
    // mix the use cases up.
    return newInstance(loginContextProvider.get(), countDownUseCaseProvider.get(), submitOtpUseCaseProvider.get(), resendOtpUseCaseProvider.get(), analyticsProvider.get());
  }

  public static LoginOtpViewModel_Factory create(Provider<LoginContext> loginContextProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider,
      Provider<SubmitOtpUseCase> submitOtpUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoginOtpViewModel_Factory(loginContextProvider, countDownUseCaseProvider, submitOtpUseCaseProvider, resendOtpUseCaseProvider, analyticsProvider);
  }

  /**
   * newInstance takes ready values, so the view model can be built without any providers. It adds
   * no checks, so a null argument reaches the constructor unchanged.
   */
  public static LoginOtpViewModel newInstance(LoginContext loginContext,
      CountDownUseCase countDownUseCase, SubmitOtpUseCase submitOtpUseCase,
      ResendOtpUseCase resendOtpUseCase, Analytics analytics) {
    return new LoginOtpViewModel(loginContext, countDownUseCase, submitOtpUseCase, resendOtpUseCase, analytics);
  }
}
