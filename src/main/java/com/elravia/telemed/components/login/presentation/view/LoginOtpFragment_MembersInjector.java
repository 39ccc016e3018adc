/*
 * Sets the view-model factory provider on an existing LoginOtpFragment through the LoginFragment
 * injector's static setter, which takes it because LoginOtpFragment is a LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOtpFragment_MembersInjector implements MembersInjector<LoginOtpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginOtpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginOtpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginOtpFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginOtpFragment instance) {
    // No factory is created here; the Provider is passed as is.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
