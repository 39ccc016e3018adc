/*
 * Builds UserUpdateCache objects from four providers: the appointment database, a session manager,
 * a user entity mapper and a RoomQueryFactory. get() resolves each provider and forwards the
 * values to newInstance, which calls the cache constructor in the same order. create() is a static
 * route to the factory constructor.
 */
package com.elravia.telemed.components.user_update.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateCache_Factory implements Factory<UserUpdateCache> {
  private final Provider<AppointmentDatabase> databaseProvider;

  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<UserEntityMapper> userEntityMapperProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  public UserUpdateCache_Factory(Provider<AppointmentDatabase> databaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
  }

  @Override
  public UserUpdateCache get() {
    // No instance is kept, so each call yields a new cache and asks the providers again. Whether
    // the database or session manager is shared depends on how those providers are scoped.
    return newInstance(databaseProvider.get(), sessionManagerProvider.get(), userEntityMapperProvider.get(), roomQueryFactoryProvider.get());
  }

  public static UserUpdateCache_Factory create(Provider<AppointmentDatabase> databaseProvider,
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider) {
    return new UserUpdateCache_Factory(databaseProvider, sessionManagerProvider, userEntityMapperProvider, roomQueryFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies, and get() uses
   * it as well.
   */
  public static UserUpdateCache newInstance(AppointmentDatabase database,
      IJwtSessionManager sessionManager, UserEntityMapper userEntityMapper,
      RoomQueryFactory roomQueryFactory) {
    return new UserUpdateCache(database, sessionManager, userEntityMapper, roomQueryFactory);
  }
}
