/*
 * Produces ServiceSettingsRemoteDataStore objects and hands each one the IServiceSettingsApi
 * resolved from its provider, linking the network API layer to the data-source layer that uses it.
 */
package com.elravia.telemed.components.service_settings.data.source;

import com.elravia.telemed.components.service_settings.data.network.IServiceSettingsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSettingsRemoteDataStore_Factory implements Factory<ServiceSettingsRemoteDataStore> {
  private final Provider<IServiceSettingsApi> serviceSettingsApiProvider;

  public ServiceSettingsRemoteDataStore_Factory(
      Provider<IServiceSettingsApi> serviceSettingsApiProvider) {
    this.serviceSettingsApiProvider = serviceSettingsApiProvider;
  }

  @Override
  public ServiceSettingsRemoteDataStore get() {
    // The API is resolved inside get, not in the constructor, so building this factory does not
    // touch the binding, and each call returns a new store.
    return newInstance(serviceSettingsApiProvider.get());
  }

  public static ServiceSettingsRemoteDataStore_Factory create(
      Provider<IServiceSettingsApi> serviceSettingsApiProvider) {
    return new ServiceSettingsRemoteDataStore_Factory(serviceSettingsApiProvider);
  }

  public static ServiceSettingsRemoteDataStore newInstance(
      IServiceSettingsApi serviceSettingsApi) {
    return new ServiceSettingsRemoteDataStore(serviceSettingsApi);
  }
}
