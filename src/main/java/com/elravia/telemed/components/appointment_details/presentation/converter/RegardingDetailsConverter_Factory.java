/*
 * Supplies Dagger with RegardingDetailsConverter objects: every get() or newInstance() call
 * returns a new converter. create() returns the same factory each time.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter;

import dagger.internal.Factory;

public final class RegardingDetailsConverter_Factory implements Factory<RegardingDetailsConverter> {
  @Override
  public RegardingDetailsConverter get() {
    return newInstance();
  }

  public static RegardingDetailsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegardingDetailsConverter newInstance() {
    return new RegardingDetailsConverter();
  }

  /**
   * Loading this holder on the first create() call builds the single factory instance.
   */
  private static final class InstanceHolder {
    private static final RegardingDetailsConverter_Factory INSTANCE = new RegardingDetailsConverter_Factory();
  }
}
