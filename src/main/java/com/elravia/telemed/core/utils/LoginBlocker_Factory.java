/*
 * Dagger factory that builds a LoginBlocker from injected SharedPreferences. get() fetches the
 * preferences from the provider on each call and hands them to newInstance, which calls the
 * constructor. create() only stores the provider.
 */
package com.elravia.telemed.core.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBlocker_Factory implements Factory<LoginBlocker> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoginBlocker_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginBlocker get() {
    return newInstance(preferencesProvider.get());
  }

  public static LoginBlocker_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LoginBlocker_Factory(preferencesProvider);
  }

  public static LoginBlocker newInstance(SharedPreferences preferences) {
    return new LoginBlocker(preferences);
  }
}
