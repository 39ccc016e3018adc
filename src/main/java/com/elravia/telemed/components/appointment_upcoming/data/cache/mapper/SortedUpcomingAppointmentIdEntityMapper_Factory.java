/*
 * Supplies SortedUpcomingAppointmentIdEntityMapper instances to Dagger from a stateless factory,
 * and each get call builds a fresh mapper through newInstance.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache.mapper;

import dagger.internal.Factory;

public final class SortedUpcomingAppointmentIdEntityMapper_Factory implements Factory<SortedUpcomingAppointmentIdEntityMapper> {
  @Override
  public SortedUpcomingAppointmentIdEntityMapper get() {
    return newInstance();
  }

  public static SortedUpcomingAppointmentIdEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortedUpcomingAppointmentIdEntityMapper newInstance() {
    return new SortedUpcomingAppointmentIdEntityMapper();
  }

  /**
   * The JVM initializes this holder only on first access from create, so the single shared factory
   * is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final SortedUpcomingAppointmentIdEntityMapper_Factory INSTANCE = new SortedUpcomingAppointmentIdEntityMapper_Factory();
  }
}
