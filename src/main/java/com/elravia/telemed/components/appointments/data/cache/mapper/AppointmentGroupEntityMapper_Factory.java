/*
 * Hands out AppointmentGroupEntityMapper instances for Dagger. create() always returns the single
 * factory held by InstanceHolder, while get() and newInstance() construct a new mapper with no
 * arguments on each call.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class AppointmentGroupEntityMapper_Factory implements Factory<AppointmentGroupEntityMapper> {
  @Override
  public AppointmentGroupEntityMapper get() {
    return newInstance();
  }

  public static AppointmentGroupEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentGroupEntityMapper newInstance() {
    return new AppointmentGroupEntityMapper();
  }

  private static final class InstanceHolder {
    private static final AppointmentGroupEntityMapper_Factory INSTANCE = new AppointmentGroupEntityMapper_Factory();
  }
}
