/*
 * Creates LoginFragmentFactory objects from a map that links each Fragment class to a Provider for
 * that fragment. get() asks creatorsProvider for the map on every call and passes it to the
 * constructor, so each LoginFragmentFactory it builds receives whatever map the provider returns
 * at that moment.
 */
package com.elravia.telemed.components.login.presentation.view;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LoginFragmentFactory_Factory implements Factory<LoginFragmentFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider;

  public LoginFragmentFactory_Factory(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public LoginFragmentFactory get() {
    // The map is fetched per call, not cached in this factory.
    return newInstance(creatorsProvider.get());
  }

  public static LoginFragmentFactory_Factory create(
      Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorsProvider) {
    return new LoginFragmentFactory_Factory(creatorsProvider);
  }

  public static LoginFragmentFactory newInstance(
      Map<Class<? extends Fragment>, Provider<Fragment>> creators) {
    return new LoginFragmentFactory(creators);
  }
}
