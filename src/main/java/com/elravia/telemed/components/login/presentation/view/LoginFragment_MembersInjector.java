/*
 * Injects a LoginFragment with a provider of the view-model factory. Its static
 * injectSetViewModelFactoryProvider is the setter that the other login fragment factories and
 * injectors here call as well, so changing how it applies the provider changes injection for all
 * of them.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Passes the stored Provider as is, without calling get().
    injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }

  public static void injectSetViewModelFactoryProvider(LoginFragment instance,
      Provider<ViewModelProvider.Factory> setViewModelFactoryProvider) {
    // Goes through the fragment's setter rather than writing a field, so the fragment controls how
    // the provider is kept.
    instance.setViewModelFactoryProvider(setViewModelFactoryProvider);
  }
}
