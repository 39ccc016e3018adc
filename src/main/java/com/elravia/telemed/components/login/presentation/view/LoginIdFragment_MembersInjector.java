/*
 * Injects a LoginIdFragment created elsewhere with the view-model factory provider, using the
 * LoginFragment injector's static setter, which accepts it because LoginIdFragment is a
 * LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginIdFragment_MembersInjector implements MembersInjector<LoginIdFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginIdFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginIdFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginIdFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginIdFragment instance) {
    // The provider is passed unresolved; no factory is built at injection time.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
