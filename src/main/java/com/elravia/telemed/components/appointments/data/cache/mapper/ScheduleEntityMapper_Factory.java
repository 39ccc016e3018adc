/*
 * Produces ScheduleEntityMapper objects for Dagger. The stateless factory is a single
 * InstanceHolder instance returned by create(), and every get() call builds a separate mapper with
 * its no-argument constructor.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class ScheduleEntityMapper_Factory implements Factory<ScheduleEntityMapper> {
  @Override
  public ScheduleEntityMapper get() {
    return newInstance();
  }

  public static ScheduleEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleEntityMapper newInstance() {
    return new ScheduleEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ScheduleEntityMapper_Factory INSTANCE = new ScheduleEntityMapper_Factory();
  }
}
