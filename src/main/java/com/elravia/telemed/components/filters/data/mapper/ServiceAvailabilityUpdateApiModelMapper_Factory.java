/*
 * Supplies ServiceAvailabilityUpdateApiModelMapper objects: create() returns one shared factory,
 * built lazily, and each get() constructs a new mapper with no arguments.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ServiceAvailabilityUpdateApiModelMapper_Factory implements Factory<ServiceAvailabilityUpdateApiModelMapper> {
  @Override
  public ServiceAvailabilityUpdateApiModelMapper get() {
    // Nothing is kept between calls, so each result is a distinct mapper.
    return newInstance();
  }

  public static ServiceAvailabilityUpdateApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceAvailabilityUpdateApiModelMapper newInstance() {
    return new ServiceAvailabilityUpdateApiModelMapper();
  }

  // The JVM initializes this holder once, on the first create() call, so INSTANCE is built only
  // when it is first needed.
  private static final class InstanceHolder {
    private static final ServiceAvailabilityUpdateApiModelMapper_Factory INSTANCE = new ServiceAvailabilityUpdateApiModelMapper_Factory();
  }
}
