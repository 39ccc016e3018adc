/*
 * Supplies the attributes mapper, which needs no dependencies. create() always returns one shared
 * factory, held in a lazily loaded nested class, while each get() still builds a new mapper
 * through newInstance().
 */
package com.elravia.telemed.components.availability_calendar.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityCalendarAttributesMapper_Factory implements Factory<AvailabilityCalendarAttributesMapper> {
  @Override
  public AvailabilityCalendarAttributesMapper get() {
    return newInstance();
  }

  public static AvailabilityCalendarAttributesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityCalendarAttributesMapper newInstance() {
    return new AvailabilityCalendarAttributesMapper();
  }

  private static final class InstanceHolder {
    private static final AvailabilityCalendarAttributesMapper_Factory INSTANCE = new AvailabilityCalendarAttributesMapper_Factory();
  }
}
