/*
 * Supplies ExternalUserEntityMapper objects for Dagger. The mapper takes no constructor arguments,
 * so the factory keeps no state, create() shares one holder instance, and each get() returns a
 * newly constructed mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class ExternalUserEntityMapper_Factory implements Factory<ExternalUserEntityMapper> {
  @Override
  public ExternalUserEntityMapper get() {
    return newInstance();
  }

  public static ExternalUserEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalUserEntityMapper newInstance() {
    return new ExternalUserEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ExternalUserEntityMapper_Factory INSTANCE = new ExternalUserEntityMapper_Factory();
  }
}
