/*
 * Produces DatesFilterEntityMapper objects: a single shared factory comes from create(), and each
 * get() builds a fresh mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class DatesFilterEntityMapper_Factory implements Factory<DatesFilterEntityMapper> {
  @Override
  public DatesFilterEntityMapper get() {
    // A new mapper is made per call; none is reused.
    return newInstance();
  }

  public static DatesFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatesFilterEntityMapper newInstance() {
    return new DatesFilterEntityMapper();
  }

  // The JVM runs this initializer once, at the first create() call, so INSTANCE is built lazily.
  private static final class InstanceHolder {
    private static final DatesFilterEntityMapper_Factory INSTANCE = new DatesFilterEntityMapper_Factory();
  }
}
