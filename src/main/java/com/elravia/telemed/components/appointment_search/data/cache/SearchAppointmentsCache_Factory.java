/*
 * Builds SearchAppointmentsCache objects for Dagger from a Room AppointmentDatabase provider and
 * an entity mapper provider. Each get call fetches both values anew and constructs a fresh cache.
 * Any sharing of the database comes from the provider's scope, not from this class.
 */
package com.elravia.telemed.components.appointment_search.data.cache;

import com.elravia.telemed.components.appointment_search.data.cache.mapper.AppointmentSearchEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAppointmentsCache_Factory implements Factory<SearchAppointmentsCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<AppointmentSearchEntityMapper> appointmentSearchEntityMapperProvider;

  public SearchAppointmentsCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<AppointmentSearchEntityMapper> appointmentSearchEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.appointmentSearchEntityMapperProvider = appointmentSearchEntityMapperProvider;
  }

  @Override
  public SearchAppointmentsCache get() {
    // The database goes first and the mapper second, matching the two-argument
    // SearchAppointmentsCache constructor that newInstance wraps.
    return newInstance(databaseProvider.get(), appointmentSearchEntityMapperProvider.get());
  }

  public static SearchAppointmentsCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<AppointmentSearchEntityMapper> appointmentSearchEntityMapperProvider) {
    return new SearchAppointmentsCache_Factory(databaseProvider, appointmentSearchEntityMapperProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static SearchAppointmentsCache newInstance(AppointmentDatabase database,
      AppointmentSearchEntityMapper appointmentSearchEntityMapper) {
    return new SearchAppointmentsCache(database, appointmentSearchEntityMapper);
  }
}
