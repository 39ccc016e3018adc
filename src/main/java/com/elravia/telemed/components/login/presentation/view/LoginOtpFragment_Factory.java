/*
 * Produces LoginOtpFragment instances: get() constructs the fragment with newInstance() and then
 * injects the view-model factory provider through the shared LoginFragment setter, so it is ready
 * to create its view models once returned.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOtpFragment_Factory implements Factory<LoginOtpFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginOtpFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginOtpFragment get() {
    LoginOtpFragment instance = newInstance();
    // The fragment receives the Provider itself and resolves the factory later.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static LoginOtpFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginOtpFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginOtpFragment newInstance() {
    return new LoginOtpFragment();
  }
}
