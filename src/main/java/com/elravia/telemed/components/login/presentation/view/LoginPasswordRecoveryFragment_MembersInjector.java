/*
 * Injects a LoginPasswordRecoveryFragment that was constructed elsewhere with the view-model
 * factory provider; injectMembers delegates to the LoginFragment injector's static setter, which
 * applies because this fragment is a LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordRecoveryFragment_MembersInjector implements MembersInjector<LoginPasswordRecoveryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginPasswordRecoveryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginPasswordRecoveryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginPasswordRecoveryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginPasswordRecoveryFragment instance) {
    // Only the Provider reaches the fragment; the factory is not resolved at this point.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
