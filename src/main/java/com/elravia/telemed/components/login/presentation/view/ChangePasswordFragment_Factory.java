/*
 * Builds ChangePasswordFragment instances: get() creates a bare fragment with newInstance() and
 * then gives it the view-model factory provider through the shared LoginFragment setter, so the
 * fragment it returns can already resolve its view models.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFragment_Factory implements Factory<ChangePasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangePasswordFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ChangePasswordFragment get() {
    ChangePasswordFragment instance = newInstance();
    // Hands over the Provider itself, not a resolved factory, so the fragment decides when to call
    // get() on it.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static ChangePasswordFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangePasswordFragment_Factory(viewModelFactoryProvider);
  }

  public static ChangePasswordFragment newInstance() {
    return new ChangePasswordFragment();
  }
}
