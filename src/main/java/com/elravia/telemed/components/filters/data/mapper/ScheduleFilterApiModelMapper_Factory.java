/*
 * Supplies ScheduleFilterApiModelMapper objects: create() returns one shared, stateless factory,
 * and each get() makes a new mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ScheduleFilterApiModelMapper_Factory implements Factory<ScheduleFilterApiModelMapper> {
  @Override
  public ScheduleFilterApiModelMapper get() {
    // No instance is cached, so each call yields a distinct mapper.
    return newInstance();
  }

  public static ScheduleFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleFilterApiModelMapper newInstance() {
    return new ScheduleFilterApiModelMapper();
  }

  // INSTANCE is built once, when create() first causes the JVM to initialize this holder.
  private static final class InstanceHolder {
    private static final ScheduleFilterApiModelMapper_Factory INSTANCE = new ScheduleFilterApiModelMapper_Factory();
  }
}
