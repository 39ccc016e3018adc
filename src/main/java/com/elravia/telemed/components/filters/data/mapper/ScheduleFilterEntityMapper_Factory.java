/*
 * Provides ScheduleFilterEntityMapper objects through a single lazily built factory, and each
 * get() on it constructs a fresh mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ScheduleFilterEntityMapper_Factory implements Factory<ScheduleFilterEntityMapper> {
  @Override
  public ScheduleFilterEntityMapper get() {
    // Every call builds a separate mapper through newInstance().
    return newInstance();
  }

  public static ScheduleFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleFilterEntityMapper newInstance() {
    return new ScheduleFilterEntityMapper();
  }

  // The holder is initialized on the first create() call only, so every caller shares this one
  // INSTANCE.
  private static final class InstanceHolder {
    private static final ScheduleFilterEntityMapper_Factory INSTANCE = new ScheduleFilterEntityMapper_Factory();
  }
}
