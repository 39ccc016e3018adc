/*
 * Implements Dagger's MembersInjector for a TermsFragment that already exists. It passes the
 * fragment and the stored ViewModelProvider.Factory provider to LoginFragment_MembersInjector's
 * static injector, which is the same step TermsFragment_Factory runs after it builds one.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TermsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TermsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    // The provider is passed as it is, not its get result. So nothing is resolved during
    // injection.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
