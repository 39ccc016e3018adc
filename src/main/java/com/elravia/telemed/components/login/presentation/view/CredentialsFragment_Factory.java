/*
 * Supplies CredentialsFragment objects: get() constructs the fragment through newInstance() and
 * immediately injects the stored view-model factory provider, using the same LoginFragment setter
 * that the other login fragments go through, so callers never see an uninjected instance.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsFragment_Factory implements Factory<CredentialsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CredentialsFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public CredentialsFragment get() {
    CredentialsFragment instance = newInstance();
    // The Provider is passed along unresolved, so no view-model factory is created at this point.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static CredentialsFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CredentialsFragment_Factory(viewModelFactoryProvider);
  }

  public static CredentialsFragment newInstance() {
    return new CredentialsFragment();
  }
}
