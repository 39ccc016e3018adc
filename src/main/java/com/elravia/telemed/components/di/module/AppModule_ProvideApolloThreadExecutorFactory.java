/*
 * Dagger factory with no dependencies: each get() calls AppModule.provideApolloThreadExecutor and
 * checks the result is not null. create only wraps the module instance.
 */
package com.elravia.telemed.components.di.module;

import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApolloThreadExecutorFactory implements Factory<ApolloThreadExecutor> {
  private final AppModule module;

  public AppModule_ProvideApolloThreadExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApolloThreadExecutor get() {
    // No caching here: repeated get() calls invoke the module method each time.
    return provideApolloThreadExecutor(module);
  }

  public static AppModule_ProvideApolloThreadExecutorFactory create(AppModule module) {
    return new AppModule_ProvideApolloThreadExecutorFactory(module);
  }

  public static ApolloThreadExecutor provideApolloThreadExecutor(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloThreadExecutor());
  }
}
