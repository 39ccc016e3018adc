/*
 * Creates a LoggerLocalDataStore backed by an ILoggerCache from a provider. get resolves the cache
 * and newInstance calls the constructor.
 */
package com.elravia.telemed.components.logging.data.source;

import com.elravia.telemed.components.logging.data.cache.ILoggerCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerLocalDataStore_Factory implements Factory<LoggerLocalDataStore> {
  private final Provider<ILoggerCache> cacheProvider;

  public LoggerLocalDataStore_Factory(Provider<ILoggerCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LoggerLocalDataStore get() {
    // A new data store is built on each get. Whether two stores share the same cache depends on
    // how the cache provider is scoped.
    return newInstance(cacheProvider.get());
  }

  public static LoggerLocalDataStore_Factory create(Provider<ILoggerCache> cacheProvider) {
    return new LoggerLocalDataStore_Factory(cacheProvider);
  }

  public static LoggerLocalDataStore newInstance(ILoggerCache cache) {
    return new LoggerLocalDataStore(cache);
  }
}
