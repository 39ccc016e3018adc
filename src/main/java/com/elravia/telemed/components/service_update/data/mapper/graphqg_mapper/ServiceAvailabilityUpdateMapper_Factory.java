/*
 * Provides ServiceAvailabilityUpdateMapper instances. The mapper takes no dependencies, so get()
 * simply constructs a new one on each call.
 */
package com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper;

import dagger.internal.Factory;

public final class ServiceAvailabilityUpdateMapper_Factory implements Factory<ServiceAvailabilityUpdateMapper> {
  @Override
  public ServiceAvailabilityUpdateMapper get() {
    return newInstance();
  }

  public static ServiceAvailabilityUpdateMapper_Factory create() {
    // The factory holds no state, so one shared instance from the lazily loaded holder class
    // serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceAvailabilityUpdateMapper newInstance() {
    return new ServiceAvailabilityUpdateMapper();
  }

  private static final class InstanceHolder {
    private static final ServiceAvailabilityUpdateMapper_Factory INSTANCE = new ServiceAvailabilityUpdateMapper_Factory();
  }
}
