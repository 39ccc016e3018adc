/*
 * Dagger factory for DispatchersProviderImpl, which has no dependencies; create() hands out one
 * shared factory, and every get() builds a fresh instance.
 */
package com.elravia.telemed.core.base.domain.dispatchers;

import dagger.internal.Factory;

public final class DispatchersProviderImpl_Factory implements Factory<DispatchersProviderImpl> {
  @Override
  public DispatchersProviderImpl get() {
    return newInstance();
  }

  public static DispatchersProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersProviderImpl newInstance() {
    return new DispatchersProviderImpl();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DispatchersProviderImpl_Factory INSTANCE = new DispatchersProviderImpl_Factory();
  }
}
