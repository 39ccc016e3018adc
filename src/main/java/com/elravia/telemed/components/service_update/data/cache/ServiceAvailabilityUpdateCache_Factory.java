/*
 * Builds ServiceAvailabilityUpdateCache objects for dependency injection. The factory holds two
 * providers, and each get() asks both for a database and a query factory, then passes them to the
 * static newInstance, which calls the constructor. create() only wraps the providers, so no
 * dependency is fetched until get() runs.
 */
package com.elravia.telemed.components.service_update.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateCache_Factory implements Factory<ServiceAvailabilityUpdateCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  public ServiceAvailabilityUpdateCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
  }

  @Override
  public ServiceAvailabilityUpdateCache get() {
    // The providers are read in constructor order, database first. Whether the same database or
    // query factory is reused between calls is decided by those providers' bindings, not by this
    // class.
    return newInstance(databaseProvider.get(), roomQueryFactoryProvider.get());
  }

  public static ServiceAvailabilityUpdateCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    return new ServiceAvailabilityUpdateCache_Factory(databaseProvider, roomQueryFactoryProvider);
  }

  /**
   * Builds the cache directly from plain objects, with no providers involved.
   */
  public static ServiceAvailabilityUpdateCache newInstance(AppointmentDatabase database,
      RoomQueryFactory roomQueryFactory) {
    return new ServiceAvailabilityUpdateCache(database, roomQueryFactory);
  }
}
