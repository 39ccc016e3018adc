/*
 * Supplies AppointmentEstimatedTimeApiModelMapper instances to the Dagger graph. The mapper has a
 * no-argument constructor, so each get() returns a new mapper without consulting any Provider.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper;

import dagger.internal.Factory;

public final class AppointmentEstimatedTimeApiModelMapper_Factory implements Factory<AppointmentEstimatedTimeApiModelMapper> {
  @Override
  public AppointmentEstimatedTimeApiModelMapper get() {
    return newInstance();
  }

  public static AppointmentEstimatedTimeApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentEstimatedTimeApiModelMapper newInstance() {
    return new AppointmentEstimatedTimeApiModelMapper();
  }

  /**
   * create() always returns this single factory. The JVM builds it once, safely across threads,
   * when the holder class is first touched.
   */
  private static final class InstanceHolder {
    private static final AppointmentEstimatedTimeApiModelMapper_Factory INSTANCE = new AppointmentEstimatedTimeApiModelMapper_Factory();
  }
}
