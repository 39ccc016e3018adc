/*
 * Hands out DatesFilterApiModelMapper objects: the factory is one shared instance from create(),
 * and each get() constructs a new mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DatesFilterApiModelMapper_Factory implements Factory<DatesFilterApiModelMapper> {
  @Override
  public DatesFilterApiModelMapper get() {
    // Every call makes a new mapper, and none is cached.
    return newInstance();
  }

  public static DatesFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatesFilterApiModelMapper newInstance() {
    return new DatesFilterApiModelMapper();
  }

  // This holder is initialized on the first create() call, so INSTANCE is built once and then
  // reused.
  private static final class InstanceHolder {
    private static final DatesFilterApiModelMapper_Factory INSTANCE = new DatesFilterApiModelMapper_Factory();
  }
}
