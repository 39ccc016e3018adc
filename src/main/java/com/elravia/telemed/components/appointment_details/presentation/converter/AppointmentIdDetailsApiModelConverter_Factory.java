/*
 * Supplies Dagger with AppointmentIdDetailsApiModelConverter objects. get() and newInstance() both
 * call the no-argument constructor, so each request yields a new converter, while create() always
 * returns one shared factory.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter;

import dagger.internal.Factory;

public final class AppointmentIdDetailsApiModelConverter_Factory implements Factory<AppointmentIdDetailsApiModelConverter> {
  @Override
  public AppointmentIdDetailsApiModelConverter get() {
    return newInstance();
  }

  public static AppointmentIdDetailsApiModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentIdDetailsApiModelConverter newInstance() {
    return new AppointmentIdDetailsApiModelConverter();
  }

  /**
   * Holder class delays building the shared factory until create() first reads it, and JVM class
   * initialization runs that once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final AppointmentIdDetailsApiModelConverter_Factory INSTANCE = new AppointmentIdDetailsApiModelConverter_Factory();
  }
}
