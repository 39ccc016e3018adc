/*
 * Injects the view-model factory provider into a LoginOrganizationFragment that already exists;
 * injectMembers forwards to the LoginFragment injector's static setter, valid because
 * LoginOrganizationFragment is a LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOrganizationFragment_MembersInjector implements MembersInjector<LoginOrganizationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginOrganizationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginOrganizationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginOrganizationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginOrganizationFragment instance) {
    // Only the Provider is stored on the fragment; get() is not called here.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
