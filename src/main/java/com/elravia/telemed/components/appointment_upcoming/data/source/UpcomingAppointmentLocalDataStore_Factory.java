/*
 * Builds UpcomingAppointmentLocalDataStore for Dagger around a single IUpcomingAppointmentCache
 * dependency. The factory holds only the cache provider. get resolves it and forwards the cache to
 * newInstance, which calls the store's constructor.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source;

import com.elravia.telemed.components.appointment_upcoming.data.cache.IUpcomingAppointmentCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentLocalDataStore_Factory implements Factory<UpcomingAppointmentLocalDataStore> {
  private final Provider<IUpcomingAppointmentCache> upcomingAppointmentCacheProvider;

  public UpcomingAppointmentLocalDataStore_Factory(
      Provider<IUpcomingAppointmentCache> upcomingAppointmentCacheProvider) {
    this.upcomingAppointmentCacheProvider = upcomingAppointmentCacheProvider;
  }

  @Override
  public UpcomingAppointmentLocalDataStore get() {
    // The cache is fetched on each get, so separate stores share one cache only if its provider
    // returns the same object every time.
    return newInstance(upcomingAppointmentCacheProvider.get());
  }

  public static UpcomingAppointmentLocalDataStore_Factory create(
      Provider<IUpcomingAppointmentCache> upcomingAppointmentCacheProvider) {
    return new UpcomingAppointmentLocalDataStore_Factory(upcomingAppointmentCacheProvider);
  }

  public static UpcomingAppointmentLocalDataStore newInstance(
      IUpcomingAppointmentCache upcomingAppointmentCache) {
    return new UpcomingAppointmentLocalDataStore(upcomingAppointmentCache);
  }
}
