/*
 * Supplies AnamnesisEmbeddedMapper objects through the Dagger Factory interface. The mapper needs
 * no dependencies, so one shared factory serves every caller, and each get() builds a fresh
 * mapper.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class AnamnesisEmbeddedMapper_Factory implements Factory<AnamnesisEmbeddedMapper> {
  @Override
  public AnamnesisEmbeddedMapper get() {
    return newInstance();
  }

  public static AnamnesisEmbeddedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnamnesisEmbeddedMapper newInstance() {
    return new AnamnesisEmbeddedMapper();
  }

  private static final class InstanceHolder {
    private static final AnamnesisEmbeddedMapper_Factory INSTANCE = new AnamnesisEmbeddedMapper_Factory();
  }
}
