/*
 * Dagger factory that returns AppModule.provideArgumentProvider() on each get() and has no
 * dependencies of its own. A null from the module raises an exception through
 * checkNotNullFromProvides.
 */
package com.elravia.telemed.components.di.module;

import com.elravia.telemed.components.utils.ArgumentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideArgumentProviderFactory implements Factory<ArgumentProvider> {
  private final AppModule module;

  public AppModule_ProvideArgumentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ArgumentProvider get() {
    // Every call reaches the module, because no instance is held.
    return provideArgumentProvider(module);
  }

  public static AppModule_ProvideArgumentProviderFactory create(AppModule module) {
    return new AppModule_ProvideArgumentProviderFactory(module);
  }

  public static ArgumentProvider provideArgumentProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgumentProvider());
  }
}
