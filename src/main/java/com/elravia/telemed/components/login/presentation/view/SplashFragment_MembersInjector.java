/*
 * Implements Dagger's MembersInjector for a SplashFragment that already exists. It passes the
 * fragment and the stored ViewModelProvider.Factory provider to LoginFragment_MembersInjector's
 * static injector, which is the same step SplashFragment_Factory runs after construction.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The provider is passed as it is, not its get result. So no factory is resolved at this
    // point.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
  }
}
