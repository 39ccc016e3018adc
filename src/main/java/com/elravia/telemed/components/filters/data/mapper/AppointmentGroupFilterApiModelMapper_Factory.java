/*
 * Supplies AppointmentGroupFilterApiModelMapper objects: get() builds a fresh mapper on every
 * call, while create() gives every caller one shared factory that holds no state.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class AppointmentGroupFilterApiModelMapper_Factory implements Factory<AppointmentGroupFilterApiModelMapper> {
  @Override
  public AppointmentGroupFilterApiModelMapper get() {
    // Nothing is cached here, so two get() calls never return the same mapper.
    return newInstance();
  }

  public static AppointmentGroupFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentGroupFilterApiModelMapper newInstance() {
    return new AppointmentGroupFilterApiModelMapper();
  }

  // The JVM initializes this holder once, on the first create() call, so INSTANCE is built only
  // when first needed.
  private static final class InstanceHolder {
    private static final AppointmentGroupFilterApiModelMapper_Factory INSTANCE = new AppointmentGroupFilterApiModelMapper_Factory();
  }
}
