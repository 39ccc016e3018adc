/*
 * Builds UserUpdateApiModelMapper objects for Dagger, each wrapping an
 * AvailabilityUpdateApiModelMapper. get takes that dependency from the stored provider at call
 * time and hands it to newInstance, which is the one place here that calls the constructor.
 */
package com.elravia.telemed.components.user_update.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateApiModelMapper_Factory implements Factory<UserUpdateApiModelMapper> {
  private final Provider<AvailabilityUpdateApiModelMapper> availabilityUpdateApiModelMapperProvider;

  public UserUpdateApiModelMapper_Factory(
      Provider<AvailabilityUpdateApiModelMapper> availabilityUpdateApiModelMapperProvider) {
    this.availabilityUpdateApiModelMapperProvider = availabilityUpdateApiModelMapperProvider;
  }

  @Override
  public UserUpdateApiModelMapper get() {
    // The provider is asked again on every get, so each mapper receives whatever instance the
    // provider returns at that moment rather than one fixed when the factory was built.
    return newInstance(availabilityUpdateApiModelMapperProvider.get());
  }

  public static UserUpdateApiModelMapper_Factory create(
      Provider<AvailabilityUpdateApiModelMapper> availabilityUpdateApiModelMapperProvider) {
    return new UserUpdateApiModelMapper_Factory(availabilityUpdateApiModelMapperProvider);
  }

  public static UserUpdateApiModelMapper newInstance(
      AvailabilityUpdateApiModelMapper availabilityUpdateApiModelMapper) {
    return new UserUpdateApiModelMapper(availabilityUpdateApiModelMapper);
  }
}
