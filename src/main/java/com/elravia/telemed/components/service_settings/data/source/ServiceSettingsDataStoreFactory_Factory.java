/*
 * Creates ServiceSettingsDataStoreFactory objects around one data store obtained through the
 * IServiceSettingsDataStore interface. The provider field is named for a remote store, but
 * whatever implementation is bound to that interface is what gets passed in.
 */
package com.elravia.telemed.components.service_settings.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSettingsDataStoreFactory_Factory implements Factory<ServiceSettingsDataStoreFactory> {
  private final Provider<IServiceSettingsDataStore> remoteDataStoreProvider;

  public ServiceSettingsDataStoreFactory_Factory(
      Provider<IServiceSettingsDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public ServiceSettingsDataStoreFactory get() {
    // The store is fetched again on each get, and a new factory wraps it every time.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static ServiceSettingsDataStoreFactory_Factory create(
      Provider<IServiceSettingsDataStore> remoteDataStoreProvider) {
    return new ServiceSettingsDataStoreFactory_Factory(remoteDataStoreProvider);
  }

  public static ServiceSettingsDataStoreFactory newInstance(
      IServiceSettingsDataStore remoteDataStore) {
    return new ServiceSettingsDataStoreFactory(remoteDataStore);
  }
}
