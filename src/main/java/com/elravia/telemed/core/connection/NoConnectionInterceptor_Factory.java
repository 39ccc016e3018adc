/*
 * Dagger factory for NoConnectionInterceptor, whose only dependency is an Android Context. The
 * Context provider is stored and queried on each get(), so every call builds a new interceptor
 * with whatever Context the provider returns at that moment.
 */
package com.elravia.telemed.core.connection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoConnectionInterceptor_Factory implements Factory<NoConnectionInterceptor> {
  private final Provider<Context> contextProvider;

  public NoConnectionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoConnectionInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static NoConnectionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new NoConnectionInterceptor_Factory(contextProvider);
  }

  public static NoConnectionInterceptor newInstance(Context context) {
    return new NoConnectionInterceptor(context);
  }
}
