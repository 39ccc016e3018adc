/*
 * Builds ParticipantEntityMapper objects for Dagger around a UserEntityMapper from the stored
 * provider. create() returns a new factory per call, and get() resolves the provider each time and
 * passes the result to newInstance. newInstance constructs the participant mapper directly from a
 * given user mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantEntityMapper_Factory implements Factory<ParticipantEntityMapper> {
  private final Provider<UserEntityMapper> userEntityMapperProvider;

  public ParticipantEntityMapper_Factory(Provider<UserEntityMapper> userEntityMapperProvider) {
    this.userEntityMapperProvider = userEntityMapperProvider;
  }

  @Override
  public ParticipantEntityMapper get() {
    return newInstance(userEntityMapperProvider.get());
  }

  public static ParticipantEntityMapper_Factory create(
      Provider<UserEntityMapper> userEntityMapperProvider) {
    return new ParticipantEntityMapper_Factory(userEntityMapperProvider);
  }

  public static ParticipantEntityMapper newInstance(UserEntityMapper userEntityMapper) {
    return new ParticipantEntityMapper(userEntityMapper);
  }
}
