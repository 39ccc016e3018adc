/*
 * Creates CloseReasonFilterEntityMapper objects on demand, with a single shared factory returned
 * by create() and a fresh mapper from each get().
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class CloseReasonFilterEntityMapper_Factory implements Factory<CloseReasonFilterEntityMapper> {
  @Override
  public CloseReasonFilterEntityMapper get() {
    // No caching takes place, so every call yields a separate mapper.
    return newInstance();
  }

  public static CloseReasonFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloseReasonFilterEntityMapper newInstance() {
    return new CloseReasonFilterEntityMapper();
  }

  // The JVM initializes this nested class once, on first access from create(), so INSTANCE is
  // built lazily.
  private static final class InstanceHolder {
    private static final CloseReasonFilterEntityMapper_Factory INSTANCE = new CloseReasonFilterEntityMapper_Factory();
  }
}
