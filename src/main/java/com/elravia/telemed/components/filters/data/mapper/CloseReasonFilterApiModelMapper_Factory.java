/*
 * Yields CloseReasonFilterApiModelMapper objects: create() returns one shared, stateless factory,
 * and every get() on it builds a separate mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class CloseReasonFilterApiModelMapper_Factory implements Factory<CloseReasonFilterApiModelMapper> {
  @Override
  public CloseReasonFilterApiModelMapper get() {
    // Each call goes through newInstance(), so every result is a distinct object.
    return newInstance();
  }

  public static CloseReasonFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseReasonFilterApiModelMapper newInstance() {
    return new CloseReasonFilterApiModelMapper();
  }

  // Lazy holder: INSTANCE exists only after the first create() call, and the JVM initializes it
  // exactly once.
  private static final class InstanceHolder {
    private static final CloseReasonFilterApiModelMapper_Factory INSTANCE = new CloseReasonFilterApiModelMapper_Factory();
  }
}
