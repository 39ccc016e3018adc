/*
 * Supplies new PrescriptionEntityMapper objects through a Dagger Factory that holds no providers.
 * The JVM creates the shared factory when create() first loads InstanceHolder, and get() simply
 * calls newInstance().
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class PrescriptionEntityMapper_Factory implements Factory<PrescriptionEntityMapper> {
  @Override
  public PrescriptionEntityMapper get() {
    return newInstance();
  }

  public static PrescriptionEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionEntityMapper newInstance() {
    return new PrescriptionEntityMapper();
  }

  private static final class InstanceHolder {
    private static final PrescriptionEntityMapper_Factory INSTANCE = new PrescriptionEntityMapper_Factory();
  }
}
