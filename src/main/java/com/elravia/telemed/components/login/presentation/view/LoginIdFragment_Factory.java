/*
 * Builds LoginIdFragment instances: get() constructs one with newInstance() and injects the
 * view-model factory provider with the shared LoginFragment setter before returning it, so the
 * fragment can create view models without further setup.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginIdFragment_Factory implements Factory<LoginIdFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginIdFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginIdFragment get() {
    LoginIdFragment instance = newInstance();
    // The fragment keeps the Provider and resolves it when it needs the factory.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static LoginIdFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginIdFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginIdFragment newInstance() {
    return new LoginIdFragment();
  }
}
