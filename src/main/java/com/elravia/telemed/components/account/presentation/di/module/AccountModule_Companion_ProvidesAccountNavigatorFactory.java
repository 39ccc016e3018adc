/*
 * Supplies an AccountNavigator to the dependency graph: each get() call takes a Context from the
 * held provider and passes it to providesAccountNavigator on AccountModule's Companion object.
 */
package com.elravia.telemed.components.account.presentation.di.module;

import android.content.Context;

import com.elravia.telemed.components.account.presentation.AccountNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_Companion_ProvidesAccountNavigatorFactory implements Factory<AccountNavigator> {
  private final Provider<Context> contextProvider;

  public AccountModule_Companion_ProvidesAccountNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountNavigator get() {
    return providesAccountNavigator(contextProvider.get());
  }

  public static AccountModule_Companion_ProvidesAccountNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new AccountModule_Companion_ProvidesAccountNavigatorFactory(contextProvider);
  }

  public static AccountNavigator providesAccountNavigator(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null navigator fails at injection time instead of later.
    return Preconditions.<AccountNavigator>checkNotNullFromProvides(AccountModule.Companion.providesAccountNavigator(context));
  }
}
