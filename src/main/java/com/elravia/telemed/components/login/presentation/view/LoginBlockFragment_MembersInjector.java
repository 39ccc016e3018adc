/*
 * Injects a LoginBlockFragment that already exists by calling the LoginFragment injector's static
 * setter with the stored provider; this compiles because LoginBlockFragment is a LoginFragment, so
 * both share one injection path.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBlockFragment_MembersInjector implements MembersInjector<LoginBlockFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginBlockFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginBlockFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginBlockFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginBlockFragment instance) {
    // The Provider is handed over unresolved; no factory is created here.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
