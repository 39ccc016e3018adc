/*
 * Supplies SessionCache instances to Dagger from three injected Providers: the
 * AppointmentDatabase, a RoomQueryFactory and a SessionPermissionEntityMapper. The session
 * permission cache therefore runs on the appointments database rather than a database of its own.
 * Building the factory only stores the providers. Each get call resolves all three and passes them
 * to newInstance, which calls the SessionCache constructor in database, query factory, mapper
 * order.
 */
package com.elravia.telemed.components.session.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.session.data.cache.mapper.SessionPermissionEntityMapper;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCache_Factory implements Factory<SessionCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private final Provider<SessionPermissionEntityMapper> sessionPermissionEntityMapperProvider;

  public SessionCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<SessionPermissionEntityMapper> sessionPermissionEntityMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
    this.sessionPermissionEntityMapperProvider = sessionPermissionEntityMapperProvider;
  }

  @Override
  public SessionCache get() {
    // Argument order must match newInstance exactly, because the three providers are resolved in
    // that order; each call yields a new SessionCache built from whatever the providers return at
    // that moment.
    return newInstance(databaseProvider.get(), roomQueryFactoryProvider.get(), sessionPermissionEntityMapperProvider.get());
  }

  /**
   * Static construction path that keeps the providers unresolved, so an expensive dependency such
   * as the database is not touched until get is called.
   */
  public static SessionCache_Factory create(Provider<AppointmentDatabase> databaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<SessionPermissionEntityMapper> sessionPermissionEntityMapperProvider) {
    return new SessionCache_Factory(databaseProvider, roomQueryFactoryProvider, sessionPermissionEntityMapperProvider);
  }

  /**
   * Lets callers that already hold the database, query factory and mapper build a SessionCache
   * without going through any Provider.
   */
  public static SessionCache newInstance(AppointmentDatabase database,
      RoomQueryFactory roomQueryFactory, SessionPermissionEntityMapper sessionPermissionEntityMapper) {
    return new SessionCache(database, roomQueryFactory, sessionPermissionEntityMapper);
  }
}
