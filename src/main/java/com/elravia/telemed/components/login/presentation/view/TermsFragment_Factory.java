/*
 * Builds TermsFragment objects for Dagger. get calls the no-argument constructor through
 * newInstance. It then passes the new fragment, with the stored ViewModelProvider.Factory
 * provider, to LoginFragment_MembersInjector's static injector.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsFragment_Factory implements Factory<TermsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TermsFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public TermsFragment get() {
    TermsFragment instance = newInstance();
    // Injection has to come after construction because it needs the live fragment. The provider is
    // handed over without being resolved.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static TermsFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TermsFragment_Factory(viewModelFactoryProvider);
  }

  public static TermsFragment newInstance() {
    return new TermsFragment();
  }
}
