/*
 * Builds SplashFragment objects for Dagger. get creates one through the no-argument constructor.
 * It then passes the new fragment, together with the stored ViewModelProvider.Factory provider, to
 * LoginFragment_MembersInjector's static injector.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashFragment_Factory implements Factory<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashFragment_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SplashFragment get() {
    SplashFragment instance = newInstance();
    // The provider object is passed on as it is, and its get is never called here. So every
    // fragment built by one factory is handed the same provider.
    LoginFragment_MembersInjector.injectSetViewModelFactoryProvider(instance, viewModelFactoryProvider);
    return instance;
  }

  public static SplashFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashFragment_Factory(viewModelFactoryProvider);
  }

  public static SplashFragment newInstance() {
    return new SplashFragment();
  }
}
