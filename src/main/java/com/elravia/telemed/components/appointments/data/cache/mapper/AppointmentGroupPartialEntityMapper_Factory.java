/*
 * Creates AppointmentGroupPartialEntityMapper objects through a Dagger Factory with no
 * dependencies. The JVM initializes InstanceHolder, and with it the one shared factory, only when
 * create() first reads INSTANCE, yet every get() still returns a new mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class AppointmentGroupPartialEntityMapper_Factory implements Factory<AppointmentGroupPartialEntityMapper> {
  @Override
  public AppointmentGroupPartialEntityMapper get() {
    return newInstance();
  }

  public static AppointmentGroupPartialEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentGroupPartialEntityMapper newInstance() {
    return new AppointmentGroupPartialEntityMapper();
  }

  private static final class InstanceHolder {
    private static final AppointmentGroupPartialEntityMapper_Factory INSTANCE = new AppointmentGroupPartialEntityMapper_Factory();
  }
}
