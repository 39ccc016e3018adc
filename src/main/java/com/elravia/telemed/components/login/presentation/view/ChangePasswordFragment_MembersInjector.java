/*
 * Injects an already constructed ChangePasswordFragment with the view-model factory provider;
 * injectMembers reuses the static setter on the LoginFragment injector, which accepts this
 * fragment because ChangePasswordFragment is a LoginFragment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Nothing is resolved here; the fragment receives the Provider unchanged.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
