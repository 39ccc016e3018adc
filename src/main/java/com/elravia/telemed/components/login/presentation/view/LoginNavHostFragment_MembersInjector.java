/*
 * Gives LoginNavHostFragment its FragmentFactory by writing the fragmentFactory field directly.
 * Unlike the login fragment injectors, which hand a Provider along, injectMembers calls get() on
 * the provider straight away, so the fragment holds one concrete factory from injection time on.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.fragment.app.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNavHostFragment_MembersInjector implements MembersInjector<LoginNavHostFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public LoginNavHostFragment_MembersInjector(Provider<FragmentFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<LoginNavHostFragment> create(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new LoginNavHostFragment_MembersInjector(fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(LoginNavHostFragment instance) {
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectFragmentFactory(LoginNavHostFragment instance,
      FragmentFactory fragmentFactory) {
    // A direct field write, so fragmentFactory must be visible from this package.
    instance.fragmentFactory = fragmentFactory;
  }
}
