/*
 * Produces a ServiceUpdateDataStoreFactory from a local and a remote IServiceUpdateDataStore. Both
 * are read from their providers when get() runs and are passed to newInstance in that order.
 */
package com.elravia.telemed.components.service_update.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUpdateDataStoreFactory_Factory implements Factory<ServiceUpdateDataStoreFactory> {
  /**
   * The two providers share one type, so only their position marks which one is local. Swapping
   * the arguments compiles but reverses the roles.
   */
  private final Provider<IServiceUpdateDataStore> localDataStoreProvider;

  private final Provider<IServiceUpdateDataStore> remoteDataStoreProvider;

  public ServiceUpdateDataStoreFactory_Factory(
      Provider<IServiceUpdateDataStore> localDataStoreProvider,
      Provider<IServiceUpdateDataStore> remoteDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public ServiceUpdateDataStoreFactory get() {
    // Both providers are resolved on every call, so each result wraps whatever stores the
    // providers return at that moment.
    return newInstance(localDataStoreProvider.get(), remoteDataStoreProvider.get());
  }

  public static ServiceUpdateDataStoreFactory_Factory create(
      Provider<IServiceUpdateDataStore> localDataStoreProvider,
      Provider<IServiceUpdateDataStore> remoteDataStoreProvider) {
    return new ServiceUpdateDataStoreFactory_Factory(localDataStoreProvider, remoteDataStoreProvider);
  }

  public static ServiceUpdateDataStoreFactory newInstance(IServiceUpdateDataStore localDataStore,
      IServiceUpdateDataStore remoteDataStore) {
    // The constructor takes local first, then remote.
    return new ServiceUpdateDataStoreFactory(localDataStore, remoteDataStore);
  }
}
