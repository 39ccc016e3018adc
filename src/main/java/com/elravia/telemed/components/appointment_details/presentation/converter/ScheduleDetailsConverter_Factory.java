/*
 * Supplies Dagger with ScheduleDetailsConverter objects: get() and newInstance() build a new
 * converter on each call. create() always returns the one shared factory.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter;

import dagger.internal.Factory;

public final class ScheduleDetailsConverter_Factory implements Factory<ScheduleDetailsConverter> {
  @Override
  public ScheduleDetailsConverter get() {
    return newInstance();
  }

  public static ScheduleDetailsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleDetailsConverter newInstance() {
    return new ScheduleDetailsConverter();
  }

  /**
   * The single factory is created lazily, the first time create() touches this holder class.
   */
  private static final class InstanceHolder {
    private static final ScheduleDetailsConverter_Factory INSTANCE = new ScheduleDetailsConverter_Factory();
  }
}
