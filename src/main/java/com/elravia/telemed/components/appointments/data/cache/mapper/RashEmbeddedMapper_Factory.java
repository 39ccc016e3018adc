/*
 * Creates RashEmbeddedMapper objects for Dagger with no dependencies. create() returns one shared
 * factory from InstanceHolder, and each get() constructs a new mapper through newInstance().
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class RashEmbeddedMapper_Factory implements Factory<RashEmbeddedMapper> {
  @Override
  public RashEmbeddedMapper get() {
    return newInstance();
  }

  public static RashEmbeddedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RashEmbeddedMapper newInstance() {
    return new RashEmbeddedMapper();
  }

  private static final class InstanceHolder {
    private static final RashEmbeddedMapper_Factory INSTANCE = new RashEmbeddedMapper_Factory();
  }
}
