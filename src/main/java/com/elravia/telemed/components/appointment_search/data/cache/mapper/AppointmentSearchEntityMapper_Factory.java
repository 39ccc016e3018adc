/*
 * Hands Dagger new AppointmentSearchEntityMapper instances. The mapper needs no dependencies, so
 * one shared factory object serves every request.
 */
package com.elravia.telemed.components.appointment_search.data.cache.mapper;

import dagger.internal.Factory;

public final class AppointmentSearchEntityMapper_Factory implements Factory<AppointmentSearchEntityMapper> {
  @Override
  public AppointmentSearchEntityMapper get() {
    return newInstance();
  }

  public static AppointmentSearchEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppointmentSearchEntityMapper newInstance() {
    return new AppointmentSearchEntityMapper();
  }

  /**
   * Lazily creates that single factory on first create call, thread-safe through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AppointmentSearchEntityMapper_Factory INSTANCE = new AppointmentSearchEntityMapper_Factory();
  }
}
