/*
 * Dagger Factory for an AppointmentSearchModelMapper that takes no dependencies; each get()
 * returns a new mapper.
 */
package com.elravia.telemed.components.appointment_search.presentation.mapper;

import dagger.internal.Factory;

public final class AppointmentSearchModelMapper_Factory implements Factory<AppointmentSearchModelMapper> {
  @Override
  public AppointmentSearchModelMapper get() {
    return newInstance();
  }

  public static AppointmentSearchModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentSearchModelMapper newInstance() {
    return new AppointmentSearchModelMapper();
  }

  /**
   * The holder class delays creating the one shared factory until create() first reads INSTANCE,
   * and JVM class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppointmentSearchModelMapper_Factory INSTANCE = new AppointmentSearchModelMapper_Factory();
  }
}
