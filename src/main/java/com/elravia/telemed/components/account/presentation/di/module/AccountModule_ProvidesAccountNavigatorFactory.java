/*
 * Supplies an AccountNavigator by taking a Context from the held provider on each get() call and
 * passing it to AccountModule.providesAccountNavigator directly, not through its Companion object.
 */
package com.elravia.telemed.components.account.presentation.di.module;

import android.content.Context;

import com.elravia.telemed.components.account.presentation.AccountNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesAccountNavigatorFactory implements Factory<AccountNavigator> {
  private final Provider<Context> contextProvider;

  public AccountModule_ProvidesAccountNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountNavigator get() {
    return providesAccountNavigator(contextProvider.get());
  }

  public static AccountModule_ProvidesAccountNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new AccountModule_ProvidesAccountNavigatorFactory(contextProvider);
  }

  public static AccountNavigator providesAccountNavigator(Context context) {
    // The module method's result is null-checked here, so a null navigator throws when it is
    // provided.
    return Preconditions.<AccountNavigator>checkNotNullFromProvides(AccountModule.providesAccountNavigator(context));
  }
}
