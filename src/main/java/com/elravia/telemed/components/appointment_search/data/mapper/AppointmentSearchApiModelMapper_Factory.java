/*
 * Provides fresh AppointmentSearchApiModelMapper objects to Dagger. The mapper has no inputs, so a
 * single factory instance is reused for all requests.
 */
package com.elravia.telemed.components.appointment_search.data.mapper;

import dagger.internal.Factory;

public final class AppointmentSearchApiModelMapper_Factory implements Factory<AppointmentSearchApiModelMapper> {
  @Override
  public AppointmentSearchApiModelMapper get() {
    return newInstance();
  }

  public static AppointmentSearchApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentSearchApiModelMapper newInstance() {
    return new AppointmentSearchApiModelMapper();
  }

  /**
   * The holder defers building the shared factory until create first runs, and the JVM's
   * class-init locking makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppointmentSearchApiModelMapper_Factory INSTANCE = new AppointmentSearchApiModelMapper_Factory();
  }
}
