/*
 * Supplies AppointmentEstimatedTimeEntityMapper instances to the Dagger graph. The mapper is built
 * with no arguments, so get() just constructs a new one on each call.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache.mapper;

import dagger.internal.Factory;

public final class AppointmentEstimatedTimeEntityMapper_Factory implements Factory<AppointmentEstimatedTimeEntityMapper> {
  @Override
  public AppointmentEstimatedTimeEntityMapper get() {
    return newInstance();
  }

  public static AppointmentEstimatedTimeEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentEstimatedTimeEntityMapper newInstance() {
    return new AppointmentEstimatedTimeEntityMapper();
  }

  /**
   * Holds the one factory that create() returns. The JVM creates it lazily, and thread-safely, the
   * first time the holder class is used.
   */
  private static final class InstanceHolder {
    private static final AppointmentEstimatedTimeEntityMapper_Factory INSTANCE = new AppointmentEstimatedTimeEntityMapper_Factory();
  }
}
