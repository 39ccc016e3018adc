/*
 * Supplies a LoggerNavigator by reading a Context from the given provider at each get and passing
 * it to the companion's providesLoggerNavigator. Nothing is cached, so each get builds a new
 * navigator unless the caller wraps this factory in a memoizing provider. The static method lets
 * callers skip the provider, and it throws if the companion returns null.
 */
package com.elravia.telemed.components.logging.presentation.di.module;

import android.content.Context;

import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_Companion_ProvidesLoggerNavigatorFactory implements Factory<LoggerNavigator> {
  private final Provider<Context> contextProvider;

  public LoggerModule_Companion_ProvidesLoggerNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggerNavigator get() {
    return providesLoggerNavigator(contextProvider.get());
  }

  public static LoggerModule_Companion_ProvidesLoggerNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new LoggerModule_Companion_ProvidesLoggerNavigatorFactory(contextProvider);
  }

  /**
   * The null check turns a null navigator into an immediate failure instead of letting it reach a
   * later caller.
   */
  public static LoggerNavigator providesLoggerNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.Companion.providesLoggerNavigator(context));
  }
}
