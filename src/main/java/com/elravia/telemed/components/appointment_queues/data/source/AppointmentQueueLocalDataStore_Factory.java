/*
 * Supplies AppointmentQueueLocalDataStore objects for Dagger. The constructor or create() keeps
 * one IAppointmentQueueCache provider, and each get() takes a cache from it and passes it to
 * newInstance(), which builds the store.
 */
package com.elravia.telemed.components.appointment_queues.data.source;

import com.elravia.telemed.components.appointment_queues.data.cache.IAppointmentQueueCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentQueueLocalDataStore_Factory implements Factory<AppointmentQueueLocalDataStore> {
  private final Provider<IAppointmentQueueCache> cacheProvider;

  public AppointmentQueueLocalDataStore_Factory(Provider<IAppointmentQueueCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AppointmentQueueLocalDataStore get() {
    // A new store is made on each call; whether stores share one cache depends on how the cache
    // provider is scoped.
    return newInstance(cacheProvider.get());
  }

  public static AppointmentQueueLocalDataStore_Factory create(
      Provider<IAppointmentQueueCache> cacheProvider) {
    return new AppointmentQueueLocalDataStore_Factory(cacheProvider);
  }

  public static AppointmentQueueLocalDataStore newInstance(IAppointmentQueueCache cache) {
    return new AppointmentQueueLocalDataStore(cache);
  }
}
