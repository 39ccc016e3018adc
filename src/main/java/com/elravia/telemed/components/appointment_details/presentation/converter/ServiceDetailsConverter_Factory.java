/*
 * Supplies Dagger with ServiceDetailsConverter objects: each get() or newInstance() call
 * constructs a new converter. create() returns one factory shared by all callers.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter;

import dagger.internal.Factory;

public final class ServiceDetailsConverter_Factory implements Factory<ServiceDetailsConverter> {
  @Override
  public ServiceDetailsConverter get() {
    return newInstance();
  }

  public static ServiceDetailsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceDetailsConverter newInstance() {
    return new ServiceDetailsConverter();
  }

  /**
   * The factory is built once, when create() first causes this holder class to load.
   */
  private static final class InstanceHolder {
    private static final ServiceDetailsConverter_Factory INSTANCE = new ServiceDetailsConverter_Factory();
  }
}
