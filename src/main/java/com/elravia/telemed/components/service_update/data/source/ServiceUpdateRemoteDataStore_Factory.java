/*
 * Builds ServiceUpdateRemoteDataStore objects around an IServiceUpdateApi drawn from the held
 * provider whenever get() is called.
 */
package com.elravia.telemed.components.service_update.data.source;

import com.elravia.telemed.components.service_update.data.network.IServiceUpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUpdateRemoteDataStore_Factory implements Factory<ServiceUpdateRemoteDataStore> {
  private final Provider<IServiceUpdateApi> apiProvider;

  public ServiceUpdateRemoteDataStore_Factory(Provider<IServiceUpdateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServiceUpdateRemoteDataStore get() {
    // No instance is reused here; every call yields a new store.
    return newInstance(apiProvider.get());
  }

  public static ServiceUpdateRemoteDataStore_Factory create(
      Provider<IServiceUpdateApi> apiProvider) {
    return new ServiceUpdateRemoteDataStore_Factory(apiProvider);
  }

  /**
   * A direct construction path that skips the providers and takes an API that is already built.
   */
  public static ServiceUpdateRemoteDataStore newInstance(IServiceUpdateApi api) {
    return new ServiceUpdateRemoteDataStore(api);
  }
}
