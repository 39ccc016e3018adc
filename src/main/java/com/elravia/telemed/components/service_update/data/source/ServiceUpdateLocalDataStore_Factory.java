/*
 * Supplies ServiceUpdateLocalDataStore instances that wrap an IServiceUpdateCache. create() only
 * stores the cache provider, which is queried inside get(), and the result goes through
 * newInstance to the constructor.
 */
package com.elravia.telemed.components.service_update.data.source;

import com.elravia.telemed.components.service_update.data.cache.IServiceUpdateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUpdateLocalDataStore_Factory implements Factory<ServiceUpdateLocalDataStore> {
  private final Provider<IServiceUpdateCache> serviceUpdateCacheProvider;

  public ServiceUpdateLocalDataStore_Factory(
      Provider<IServiceUpdateCache> serviceUpdateCacheProvider) {
    this.serviceUpdateCacheProvider = serviceUpdateCacheProvider;
  }

  @Override
  public ServiceUpdateLocalDataStore get() {
    // Each call builds a new store; whether the cache is shared depends on the provider's binding.
    return newInstance(serviceUpdateCacheProvider.get());
  }

  public static ServiceUpdateLocalDataStore_Factory create(
      Provider<IServiceUpdateCache> serviceUpdateCacheProvider) {
    return new ServiceUpdateLocalDataStore_Factory(serviceUpdateCacheProvider);
  }

  public static ServiceUpdateLocalDataStore newInstance(IServiceUpdateCache serviceUpdateCache) {
    return new ServiceUpdateLocalDataStore(serviceUpdateCache);
  }
}
