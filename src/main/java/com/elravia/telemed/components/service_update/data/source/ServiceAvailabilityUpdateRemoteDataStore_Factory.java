/*
 * Builds ServiceAvailabilityUpdateRemoteDataStore objects around an API typed by the
 * IServiceAvailabilityUpdateApi interface. get() takes the API from the provider on each call and
 * hands it to newInstance.
 */
package com.elravia.telemed.components.service_update.data.source;

import com.elravia.telemed.components.service_update.data.network.IServiceAvailabilityUpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateRemoteDataStore_Factory implements Factory<ServiceAvailabilityUpdateRemoteDataStore> {
  private final Provider<IServiceAvailabilityUpdateApi> apiProvider;

  public ServiceAvailabilityUpdateRemoteDataStore_Factory(
      Provider<IServiceAvailabilityUpdateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceAvailabilityUpdateRemoteDataStore get() {
    // Nothing is cached here, so each call returns a distinct data store, and create() leaves all
    // provider access to this method.
    return newInstance(apiProvider.get());
  }

  public static ServiceAvailabilityUpdateRemoteDataStore_Factory create(
      Provider<IServiceAvailabilityUpdateApi> apiProvider) {
    return new ServiceAvailabilityUpdateRemoteDataStore_Factory(apiProvider);
  }

  public static ServiceAvailabilityUpdateRemoteDataStore newInstance(
      IServiceAvailabilityUpdateApi api) {
    return new ServiceAvailabilityUpdateRemoteDataStore(api);
  }
}
