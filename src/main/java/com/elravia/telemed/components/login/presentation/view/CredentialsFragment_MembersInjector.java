/*
 * Fills in the view-model factory provider on a CredentialsFragment that already exists;
 * injectMembers delegates to the LoginFragment injector's static setter, which applies because
 * CredentialsFragment is a LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CredentialsFragment_MembersInjector implements MembersInjector<CredentialsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CredentialsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CredentialsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CredentialsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CredentialsFragment instance) {
    // The fragment keeps the Provider and obtains the factory from it later.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
