/*
 * Supplies UpcomingAppointmentsMapper objects, which need no dependencies, through Dagger's
 * Factory interface.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper;

import dagger.internal.Factory;

public final class UpcomingAppointmentsMapper_Factory implements Factory<UpcomingAppointmentsMapper> {
  @Override
  public UpcomingAppointmentsMapper get() {
    return newInstance();
  }

  /**
   * Always returns the same factory from InstanceHolder rather than allocating one, since the
   * factory holds no state; each get() on it still builds a new mapper.
   */
  public static UpcomingAppointmentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpcomingAppointmentsMapper newInstance() {
    return new UpcomingAppointmentsMapper();
  }

  private static final class InstanceHolder {
    private static final UpcomingAppointmentsMapper_Factory INSTANCE = new UpcomingAppointmentsMapper_Factory();
  }
}
