/*
 * Creates LoginOrganizationFragment instances: get() builds a plain fragment through newInstance()
 * and then sets the view-model factory provider with the static setter on the LoginFragment
 * injector, so every instance from here is fully injected when returned.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginOrganizationFragment_Factory implements Factory<LoginOrganizationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginOrganizationFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LoginOrganizationFragment get() {
    LoginOrganizationFragment instance = newInstance();
    // The Provider object is handed over, so the fragment chooses when to resolve the view-model
    // factory.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static LoginOrganizationFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginOrganizationFragment_Factory(viewModelFactoryProvider);
  }

  public static LoginOrganizationFragment newInstance() {
    return new LoginOrganizationFragment();
  }
}
