/*
 * Creates a LoggerDataStoreFactory around one ILoggerDataStore taken from a provider. get resolves
 * the store and newInstance passes it to the constructor.
 */
package com.elravia.telemed.components.logging.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerDataStoreFactory_Factory implements Factory<LoggerDataStoreFactory> {
  private final Provider<ILoggerDataStore> localDataStoreProvider;

  public LoggerDataStoreFactory_Factory(Provider<ILoggerDataStore> localDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public LoggerDataStoreFactory get() {
    // The provider is asked on every get. Whether separate LoggerDataStoreFactory objects share a
    // store depends on that provider's scope.
    return newInstance(localDataStoreProvider.get());
  }

  public static LoggerDataStoreFactory_Factory create(
      Provider<ILoggerDataStore> localDataStoreProvider) {
    return new LoggerDataStoreFactory_Factory(localDataStoreProvider);
  }

  public static LoggerDataStoreFactory newInstance(ILoggerDataStore localDataStore) {
    return new LoggerDataStoreFactory(localDataStore);
  }
}
