/*
 * Builds AppointmentSubjectEntityMapper objects for Dagger from a user mapper provider and an
 * external user mapper provider. create() stores both providers in a new factory. get() resolves
 * them at call time and passes the results to newInstance, which calls the constructor.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentSubjectEntityMapper_Factory implements Factory<AppointmentSubjectEntityMapper> {
  private final Provider<UserEntityMapper> userEntityMapperProvider;

  private final Provider<ExternalUserEntityMapper> externalUserEntityMapperProvider;

  public AppointmentSubjectEntityMapper_Factory(
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<ExternalUserEntityMapper> externalUserEntityMapperProvider) {
    this.userEntityMapperProvider = userEntityMapperProvider;
    this.externalUserEntityMapperProvider = externalUserEntityMapperProvider;
  }

  @Override
  public AppointmentSubjectEntityMapper get() {
    // The user mapper is requested before the external user mapper, which matches the
    // constructor's parameter order; every call produces a new subject mapper.
    return newInstance(userEntityMapperProvider.get(), externalUserEntityMapperProvider.get());
  }

  public static AppointmentSubjectEntityMapper_Factory create(
      Provider<UserEntityMapper> userEntityMapperProvider,
      Provider<ExternalUserEntityMapper> externalUserEntityMapperProvider) {
    return new AppointmentSubjectEntityMapper_Factory(userEntityMapperProvider, externalUserEntityMapperProvider);
  }

  public static AppointmentSubjectEntityMapper newInstance(UserEntityMapper userEntityMapper,
      ExternalUserEntityMapper externalUserEntityMapper) {
    return new AppointmentSubjectEntityMapper(userEntityMapper, externalUserEntityMapper);
  }
}
