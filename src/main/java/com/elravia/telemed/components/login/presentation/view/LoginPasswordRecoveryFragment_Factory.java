/*
 * Supplies LoginPasswordRecoveryFragment instances: get() creates one through newInstance() and
 * immediately sets its view-model factory provider using the static LoginFragment setter shared by
 * the login fragments, so no fragment leaves this factory without that provider.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPasswordRecoveryFragment_Factory implements Factory<LoginPasswordRecoveryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginPasswordRecoveryFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginPasswordRecoveryFragment get() {
    LoginPasswordRecoveryFragment instance = newInstance();
    // Passes the Provider unresolved, leaving the call to get() to the fragment.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static LoginPasswordRecoveryFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginPasswordRecoveryFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginPasswordRecoveryFragment newInstance() {
    return new LoginPasswordRecoveryFragment();
  }
}
