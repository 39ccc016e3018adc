/*
 * Supplies a LoggerNavigator by reading a Context from the provider on each get and passing it to
 * LoggerModule.providesLoggerNavigator. The factory caches nothing; DaggerLoggerComponent wraps it
 * in DoubleCheck, which makes the navigator a single instance per component.
 */
package com.elravia.telemed.components.logging.presentation.di.module;

import android.content.Context;

import com.elravia.telemed.components.logging.presentation.navigator.LoggerNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvidesLoggerNavigatorFactory implements Factory<LoggerNavigator> {
  private final Provider<Context> contextProvider;

  public LoggerModule_ProvidesLoggerNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoggerNavigator get() {
    return providesLoggerNavigator(contextProvider.get());
  }

  public static LoggerModule_ProvidesLoggerNavigatorFactory create(
      Provider<Context> contextProvider) {
    return new LoggerModule_ProvidesLoggerNavigatorFactory(contextProvider);
  }

  /**
   * Throws if the module method returns null, so callers never receive a null navigator.
   */
  public static LoggerNavigator providesLoggerNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.providesLoggerNavigator(context));
  }
}
