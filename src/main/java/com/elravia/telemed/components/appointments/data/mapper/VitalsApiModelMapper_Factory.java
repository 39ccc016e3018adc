/*
 * Supplies VitalsApiModelMapper objects with no dependencies: create() returns one lazily built
 * shared factory held in InstanceHolder, and every get() or newInstance() call constructs a fresh
 * mapper.
 */
package com.elravia.telemed.components.appointments.data.mapper;

import dagger.internal.Factory;

public final class VitalsApiModelMapper_Factory implements Factory<VitalsApiModelMapper> {
  @Override
  public VitalsApiModelMapper get() {
    return newInstance();
  }

  public static VitalsApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VitalsApiModelMapper newInstance() {
    return new VitalsApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final VitalsApiModelMapper_Factory INSTANCE = new VitalsApiModelMapper_Factory();
  }
}
