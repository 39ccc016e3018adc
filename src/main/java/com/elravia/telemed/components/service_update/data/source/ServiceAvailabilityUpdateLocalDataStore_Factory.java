/*
 * Makes ServiceAvailabilityUpdateLocalDataStore instances backed by a cache that is typed only by
 * its interface, so any IServiceAvailabilityUpdateCache binding can be supplied. get() fetches the
 * cache from the provider on each call and forwards it to newInstance, which calls the
 * constructor.
 */
package com.elravia.telemed.components.service_update.data.source;

import com.elravia.telemed.components.service_update.data.cache.IServiceAvailabilityUpdateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateLocalDataStore_Factory implements Factory<ServiceAvailabilityUpdateLocalDataStore> {
  private final Provider<IServiceAvailabilityUpdateCache> serviceAvailabilityUpdateCacheProvider;

  public ServiceAvailabilityUpdateLocalDataStore_Factory(
      Provider<IServiceAvailabilityUpdateCache> serviceAvailabilityUpdateCacheProvider) {
    this.serviceAvailabilityUpdateCacheProvider = serviceAvailabilityUpdateCacheProvider;
  }

  @Override
  public ServiceAvailabilityUpdateLocalDataStore get() {
    // Each call returns a new data store; whether the cache is shared depends on how its provider
    // is scoped.
    return newInstance(serviceAvailabilityUpdateCacheProvider.get());
  }

  public static ServiceAvailabilityUpdateLocalDataStore_Factory create(
      Provider<IServiceAvailabilityUpdateCache> serviceAvailabilityUpdateCacheProvider) {
    // Only wraps the provider; the cache is not requested here.
    return new ServiceAvailabilityUpdateLocalDataStore_Factory(serviceAvailabilityUpdateCacheProvider);
  }

  public static ServiceAvailabilityUpdateLocalDataStore newInstance(
      IServiceAvailabilityUpdateCache serviceAvailabilityUpdateCache) {
    return new ServiceAvailabilityUpdateLocalDataStore(serviceAvailabilityUpdateCache);
  }
}
