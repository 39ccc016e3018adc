/*
 * Dagger Factory for UpcomingAppointmentCache, which is built from an AppointmentDatabase, a
 * RoomQueryFactory, a mapper for appointment card relations and a mapper for sorted
 * upcoming-appointment id entities. The constructor only stores the four providers. get() resolves
 * them together and hands them to newInstance, so every call creates a new cache over whatever
 * database instance the provider returns.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache;

import com.elravia.telemed.components.appointment_upcoming.data.cache.mapper.SortedUpcomingAppointmentIdEntityMapper;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper.AppointmentCardRelationMapper;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentCache_Factory implements Factory<UpcomingAppointmentCache> {
  /**
   * Typed as AppointmentDatabase from the appointments component rather than as a database type
   * from this package.
   */
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private final Provider<AppointmentCardRelationMapper> appointmentCardRelationMapperProvider;

  private final Provider<SortedUpcomingAppointmentIdEntityMapper> sortedUpcomingAppointmentIdEntityMapperProvider;

  public UpcomingAppointmentCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<AppointmentCardRelationMapper> appointmentCardRelationMapperProvider,
      Provider<SortedUpcomingAppointmentIdEntityMapper> sortedUpcomingAppointmentIdEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
    this.appointmentCardRelationMapperProvider = appointmentCardRelationMapperProvider;
    this.sortedUpcomingAppointmentIdEntityMapperProvider = sortedUpcomingAppointmentIdEntityMapperProvider;
  }

  @Override
  public UpcomingAppointmentCache get() {
    // Provider reads follow the newInstance parameter order: database, query factory, card
    // relation mapper, then sorted-id mapper.
    return newInstance(databaseProvider.get(), roomQueryFactoryProvider.get(), appointmentCardRelationMapperProvider.get(), sortedUpcomingAppointmentIdEntityMapperProvider.get());
  }

  /**
   * Returns a new factory on every call rather than a shared one, since each factory is bound to
   * its own providers.
   */
  public static UpcomingAppointmentCache_Factory create(
      Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<AppointmentCardRelationMapper> appointmentCardRelationMapperProvider,
      Provider<SortedUpcomingAppointmentIdEntityMapper> sortedUpcomingAppointmentIdEntityMapperProvider) {
    return new UpcomingAppointmentCache_Factory(databaseProvider, roomQueryFactoryProvider, appointmentCardRelationMapperProvider, sortedUpcomingAppointmentIdEntityMapperProvider);
  }

  /**
   * Static builder for callers that already hold the four dependencies. It does no null checks, so
   * a null is passed straight to the UpcomingAppointmentCache constructor.
   */
  public static UpcomingAppointmentCache newInstance(AppointmentDatabase database,
      RoomQueryFactory roomQueryFactory,
      AppointmentCardRelationMapper appointmentCardRelationMapper,
      SortedUpcomingAppointmentIdEntityMapper sortedUpcomingAppointmentIdEntityMapper) {
    return new UpcomingAppointmentCache(database, roomQueryFactory, appointmentCardRelationMapper, sortedUpcomingAppointmentIdEntityMapper);
  }
}
