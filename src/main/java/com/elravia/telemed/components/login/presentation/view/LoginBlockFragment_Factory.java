/*
 * Produces LoginBlockFragment instances: get() makes the fragment with newInstance() and then sets
 * its view-model factory provider through the static LoginFragment setter, the same path every
 * login fragment here goes through, so it is injected before it is returned.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBlockFragment_Factory implements Factory<LoginBlockFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginBlockFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginBlockFragment get() {
    LoginBlockFragment instance = newInstance();
    // Gives the fragment the Provider itself, leaving the call to get() to the fragment.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static LoginBlockFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginBlockFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginBlockFragment newInstance() {
    return new LoginBlockFragment();
  }
}
