/*
 * Supplies UpcomingAppointmentsUpdateMapper instances to Dagger without holding any state, and
 * each get call constructs a new mapper via newInstance.
 */
package com.elravia.telemed.components.appointment_upcoming.data.network.mapper;

import dagger.internal.Factory;

public final class UpcomingAppointmentsUpdateMapper_Factory implements Factory<UpcomingAppointmentsUpdateMapper> {
  @Override
  public UpcomingAppointmentsUpdateMapper get() {
    return newInstance();
  }

  public static UpcomingAppointmentsUpdateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpcomingAppointmentsUpdateMapper newInstance() {
    return new UpcomingAppointmentsUpdateMapper();
  }

  /**
   * Loaded by the JVM only when create first reads INSTANCE, so the shared factory is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final UpcomingAppointmentsUpdateMapper_Factory INSTANCE = new UpcomingAppointmentsUpdateMapper_Factory();
  }
}
