/*
 * Provides PermissionEmbeddedMapper objects to Dagger. No dependencies are involved, so create()
 * returns the single InstanceHolder factory, and both get() and newInstance() create a separate
 * mapper on every call.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class PermissionEmbeddedMapper_Factory implements Factory<PermissionEmbeddedMapper> {
  @Override
  public PermissionEmbeddedMapper get() {
    return newInstance();
  }

  public static PermissionEmbeddedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionEmbeddedMapper newInstance() {
    return new PermissionEmbeddedMapper();
  }

  private static final class InstanceHolder {
    private static final PermissionEmbeddedMapper_Factory INSTANCE = new PermissionEmbeddedMapper_Factory();
  }
}
