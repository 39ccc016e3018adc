/*
 * Creates SortingFilterApiModelMapper objects: the factory is one shared instance from create(),
 * and each get() makes a separate mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class SortingFilterApiModelMapper_Factory implements Factory<SortingFilterApiModelMapper> {
  @Override
  public SortingFilterApiModelMapper get() {
    // Each call returns a distinct new mapper, because nothing is cached.
    return newInstance();
  }

  public static SortingFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingFilterApiModelMapper newInstance() {
    return new SortingFilterApiModelMapper();
  }

  // The JVM builds INSTANCE once, when create() first loads this holder, and every later call
  // reuses it.
  private static final class InstanceHolder {
    private static final SortingFilterApiModelMapper_Factory INSTANCE = new SortingFilterApiModelMapper_Factory();
  }
}
