/*
 * Provides AppointmentGroupFilterEntityMapper instances: create() returns a single shared factory,
 * and each get() on it constructs a new mapper with no arguments.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class AppointmentGroupFilterEntityMapper_Factory implements Factory<AppointmentGroupFilterEntityMapper> {
  @Override
  public AppointmentGroupFilterEntityMapper get() {
    // Each call constructs a new mapper, so callers never share one through this factory.
    return newInstance();
  }

  public static AppointmentGroupFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentGroupFilterEntityMapper newInstance() {
    return new AppointmentGroupFilterEntityMapper();
  }

  // This holder class is initialized on first use of create(), so INSTANCE is built lazily and
  // only once.
  private static final class InstanceHolder {
    private static final AppointmentGroupFilterEntityMapper_Factory INSTANCE = new AppointmentGroupFilterEntityMapper_Factory();
  }
}
