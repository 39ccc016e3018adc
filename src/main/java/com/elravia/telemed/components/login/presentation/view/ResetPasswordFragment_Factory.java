/*
 * Builds ResetPasswordFragment instances: get() makes a plain fragment with newInstance() and then
 * gives it the view-model factory provider through the shared LoginFragment setter, so the
 * returned fragment is already injected.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordFragment_Factory implements Factory<ResetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResetPasswordFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ResetPasswordFragment get() {
    ResetPasswordFragment instance = newInstance();
    // The fragment receives the Provider itself and calls get() on it when it needs the factory.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static ResetPasswordFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResetPasswordFragment_Factory(viewModelFactoryProvider);
  }

  public static ResetPasswordFragment newInstance() {
    return new ResetPasswordFragment();
  }
}
