/*
 * Hands out StateFilterEntityMapper objects: a single shared factory comes from create(), and each
 * get() builds a fresh mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class StateFilterEntityMapper_Factory implements Factory<StateFilterEntityMapper> {
  @Override
  public StateFilterEntityMapper get() {
    // Each call constructs a new mapper, and none is cached.
    return newInstance();
  }

  public static StateFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateFilterEntityMapper newInstance() {
    return new StateFilterEntityMapper();
  }

  // The JVM initializes this holder once, on the first create() call, which makes INSTANCE lazy
  // and shared.
  private static final class InstanceHolder {
    private static final StateFilterEntityMapper_Factory INSTANCE = new StateFilterEntityMapper_Factory();
  }
}
