/*
 * Supplies ServiceUpdateCache instances through a Dagger Factory that holds three providers: the
 * database, the Room query factory and the service config mapper. Each get() pulls one value from
 * every provider and hands them to newInstance, the single place where the constructor is called.
 * create() only stores the providers, so nothing is resolved before the first get().
 */
package com.elravia.telemed.components.service_update.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUpdateCache_Factory implements Factory<ServiceUpdateCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private final Provider<ServiceConfigEmbeddedMapper> serviceConfigEmbeddedMapperProvider;

  public ServiceUpdateCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<ServiceConfigEmbeddedMapper> serviceConfigEmbeddedMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
    this.serviceConfigEmbeddedMapperProvider = serviceConfigEmbeddedMapperProvider;
  }

  @Override
  public ServiceUpdateCache get() {
    // A new cache is built on each call; whether its three arguments are shared between calls
    // depends only on how their providers are bound.
    return newInstance(databaseProvider.get(), roomQueryFactoryProvider.get(), serviceConfigEmbeddedMapperProvider.get());
  }

  public static ServiceUpdateCache_Factory create(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<ServiceConfigEmbeddedMapper> serviceConfigEmbeddedMapperProvider) {
    return new ServiceUpdateCache_Factory(databaseProvider, roomQueryFactoryProvider, serviceConfigEmbeddedMapperProvider);
  }

  public static ServiceUpdateCache newInstance(AppointmentDatabase database,
      RoomQueryFactory roomQueryFactory, ServiceConfigEmbeddedMapper serviceConfigEmbeddedMapper) {
    // The argument order must match the ServiceUpdateCache constructor: database, then query
    // factory, then mapper.
    return new ServiceUpdateCache(database, roomQueryFactory, serviceConfigEmbeddedMapper);
  }
}
