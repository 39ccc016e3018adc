/*
 * The factory itself is a single shared object, while every get() returns a new ArgumentProvider
 * with no dependencies.
 */
package com.elravia.telemed.components.utils;

import dagger.internal.Factory;

public final class ArgumentProvider_Factory implements Factory<ArgumentProvider> {
  @Override
  public ArgumentProvider get() {
    return newInstance();
  }

  public static ArgumentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArgumentProvider newInstance() {
    return new ArgumentProvider();
  }

  /**
   * The JVM initialises INSTANCE on first access to this holder class, which is the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final ArgumentProvider_Factory INSTANCE = new ArgumentProvider_Factory();
  }
}
