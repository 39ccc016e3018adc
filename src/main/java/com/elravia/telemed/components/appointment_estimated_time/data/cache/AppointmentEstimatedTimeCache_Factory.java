/*
 * Builds AppointmentEstimatedTimeCache instances from an AppointmentDatabase and an entity mapper
 * for the Dagger graph. get() pulls one value from each of its two Providers and passes them to
 * newInstance, which calls the cache constructor. create() wraps the two Providers into a factory.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache;

import com.elravia.telemed.components.appointment_estimated_time.data.cache.mapper.AppointmentEstimatedTimeEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentEstimatedTimeCache_Factory implements Factory<AppointmentEstimatedTimeCache> {
  /**
   * The database type comes from the appointments component's package, not from this
   * estimated-time package.
   */
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<AppointmentEstimatedTimeEntityMapper> estimatedTimeEntityMapperProvider;

  public AppointmentEstimatedTimeCache_Factory(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<AppointmentEstimatedTimeEntityMapper> estimatedTimeEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.estimatedTimeEntityMapperProvider = estimatedTimeEntityMapperProvider;
  }

  @Override
  public AppointmentEstimatedTimeCache get() {
    // Every call builds a new cache. The factory stores no result, so any sharing of caches or
    // databases comes from how the Providers are scoped.
    return newInstance(databaseProvider.get(), estimatedTimeEntityMapperProvider.get());
  }

  public static AppointmentEstimatedTimeCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<AppointmentEstimatedTimeEntityMapper> estimatedTimeEntityMapperProvider) {
    return new AppointmentEstimatedTimeCache_Factory(databaseProvider, estimatedTimeEntityMapperProvider);
  }

  public static AppointmentEstimatedTimeCache newInstance(AppointmentDatabase database,
      AppointmentEstimatedTimeEntityMapper estimatedTimeEntityMapper) {
    return new AppointmentEstimatedTimeCache(database, estimatedTimeEntityMapper);
  }
}
