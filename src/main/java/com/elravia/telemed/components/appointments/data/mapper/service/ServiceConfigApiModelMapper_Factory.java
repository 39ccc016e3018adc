/*
 * Supplies ServiceConfigApiModelMapper objects with no dependencies through Dagger's Factory
 * interface.
 */
package com.elravia.telemed.components.appointments.data.mapper.service;

import dagger.internal.Factory;

public final class ServiceConfigApiModelMapper_Factory implements Factory<ServiceConfigApiModelMapper> {
  @Override
  public ServiceConfigApiModelMapper get() {
    return newInstance();
  }

  /**
   * Returns the one factory in InstanceHolder, created lazily by the JVM on first use; sharing
   * works because the factory has no fields.
   */
  public static ServiceConfigApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceConfigApiModelMapper newInstance() {
    return new ServiceConfigApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final ServiceConfigApiModelMapper_Factory INSTANCE = new ServiceConfigApiModelMapper_Factory();
  }
}
