/*
 * Supplies FlowAppointmentEstimatedTimeMapper instances to the Dagger graph. No dependencies are
 * injected, so get() simply calls the no-argument constructor and returns a new mapper each time.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper;

import dagger.internal.Factory;

public final class FlowAppointmentEstimatedTimeMapper_Factory implements Factory<FlowAppointmentEstimatedTimeMapper> {
  @Override
  public FlowAppointmentEstimatedTimeMapper get() {
    return newInstance();
  }

  public static FlowAppointmentEstimatedTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlowAppointmentEstimatedTimeMapper newInstance() {
    return new FlowAppointmentEstimatedTimeMapper();
  }

  /**
   * Keeps the factory shared by every create() call. Class initialization builds it once, on first
   * use, with thread safety from the JVM.
   */
  private static final class InstanceHolder {
    private static final FlowAppointmentEstimatedTimeMapper_Factory INSTANCE = new FlowAppointmentEstimatedTimeMapper_Factory();
  }
}
