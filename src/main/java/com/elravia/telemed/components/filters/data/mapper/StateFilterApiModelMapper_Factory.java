/*
 * Provides StateFilterApiModelMapper objects: create() returns one shared factory, and each get()
 * constructs a new mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class StateFilterApiModelMapper_Factory implements Factory<StateFilterApiModelMapper> {
  @Override
  public StateFilterApiModelMapper get() {
    // No instance is cached, so each call makes a distinct mapper.
    return newInstance();
  }

  public static StateFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateFilterApiModelMapper newInstance() {
    return new StateFilterApiModelMapper();
  }

  // INSTANCE comes into being at the first create() call and is the same object for every caller
  // after that.
  private static final class InstanceHolder {
    private static final StateFilterApiModelMapper_Factory INSTANCE = new StateFilterApiModelMapper_Factory();
  }
}
