/*
 * Supplies GetAppointmentEstimatedTimeMapper instances to the Dagger graph. The mapper takes no
 * constructor arguments, so each get() yields a new instance.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper;

import dagger.internal.Factory;

public final class GetAppointmentEstimatedTimeMapper_Factory implements Factory<GetAppointmentEstimatedTimeMapper> {
  @Override
  public GetAppointmentEstimatedTimeMapper get() {
    return newInstance();
  }

  public static GetAppointmentEstimatedTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAppointmentEstimatedTimeMapper newInstance() {
    return new GetAppointmentEstimatedTimeMapper();
  }

  /**
   * Every create() call returns this same factory. The JVM builds it on first use of the holder,
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final GetAppointmentEstimatedTimeMapper_Factory INSTANCE = new GetAppointmentEstimatedTimeMapper_Factory();
  }
}
