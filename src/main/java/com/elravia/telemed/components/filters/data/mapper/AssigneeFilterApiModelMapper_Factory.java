/*
 * Hands out AssigneeFilterApiModelMapper objects: the factory is a lazily built shared instance,
 * and each get() makes a new mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class AssigneeFilterApiModelMapper_Factory implements Factory<AssigneeFilterApiModelMapper> {
  @Override
  public AssigneeFilterApiModelMapper get() {
    // A new mapper is built on every call, and no instance is kept.
    return newInstance();
  }

  public static AssigneeFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssigneeFilterApiModelMapper newInstance() {
    return new AssigneeFilterApiModelMapper();
  }

  // Class initialization runs once, at the first create() call, so every caller receives this same
  // INSTANCE.
  private static final class InstanceHolder {
    private static final AssigneeFilterApiModelMapper_Factory INSTANCE = new AssigneeFilterApiModelMapper_Factory();
  }
}
