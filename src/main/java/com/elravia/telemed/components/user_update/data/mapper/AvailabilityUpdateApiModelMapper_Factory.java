/*
 * Supplies AvailabilityUpdateApiModelMapper objects through Dagger's Factory interface, with one
 * shared factory instance. Every get builds a fresh mapper, and no mapper is cached.
 */
package com.elravia.telemed.components.user_update.data.mapper;

import dagger.internal.Factory;

public final class AvailabilityUpdateApiModelMapper_Factory implements Factory<AvailabilityUpdateApiModelMapper> {
  @Override
  public AvailabilityUpdateApiModelMapper get() {
    return newInstance();
  }

  public static AvailabilityUpdateApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityUpdateApiModelMapper newInstance() {
    return new AvailabilityUpdateApiModelMapper();
  }

  /**
   * The holder class is loaded the first time create runs, so the shared factory is built lazily
   * and once, with JVM class initialization guarding it across threads.
   */
  private static final class InstanceHolder {
    private static final AvailabilityUpdateApiModelMapper_Factory INSTANCE = new AvailabilityUpdateApiModelMapper_Factory();
  }
}
