/*
 * Dagger factory that builds Analytics by resolving a Context on each get() and handing it to the
 * module's provideAnalytics. The static helper wraps the module call in checkNotNullFromProvides,
 * so a null from the module throws instead of being injected.
 */
package com.elravia.telemed.components.di.module;

import android.content.Context;

import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    // Nothing is cached here, so every get() resolves the context and calls the module again.
    return provideAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}
