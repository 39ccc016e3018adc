/*
 * Builds a ServiceAvailabilityUpdateDataStoreFactory from two data stores of the same interface
 * type, one local and one remote. get() resolves both providers and passes them to newInstance in
 * that order.
 */
package com.elravia.telemed.components.service_update.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateDataStoreFactory_Factory implements Factory<ServiceAvailabilityUpdateDataStoreFactory> {
  /**
   * Both fields share one type, so only their position tells local from remote. Swapping the
   * arguments to create() or newInstance would still compile but would reverse the two roles.
   */
  private final Provider<IServiceAvailabilityUpdateDataStore> localDataStoreProvider;

  private final Provider<IServiceAvailabilityUpdateDataStore> remoteDataStoreProvider;

  public ServiceAvailabilityUpdateDataStoreFactory_Factory(
      Provider<IServiceAvailabilityUpdateDataStore> localDataStoreProvider,
      Provider<IServiceAvailabilityUpdateDataStore> remoteDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public ServiceAvailabilityUpdateDataStoreFactory get() {
    // Local comes first and remote second, matching the constructor.
    return newInstance(localDataStoreProvider.get(), remoteDataStoreProvider.get());
  }

  public static ServiceAvailabilityUpdateDataStoreFactory_Factory create(
      Provider<IServiceAvailabilityUpdateDataStore> localDataStoreProvider,
      Provider<IServiceAvailabilityUpdateDataStore> remoteDataStoreProvider) {
    return new ServiceAvailabilityUpdateDataStoreFactory_Factory(localDataStoreProvider, remoteDataStoreProvider);
  }

  public static ServiceAvailabilityUpdateDataStoreFactory newInstance(
      IServiceAvailabilityUpdateDataStore localDataStore,
      IServiceAvailabilityUpdateDataStore remoteDataStore) {
    return new ServiceAvailabilityUpdateDataStoreFactory(localDataStore, remoteDataStore);
  }
}
