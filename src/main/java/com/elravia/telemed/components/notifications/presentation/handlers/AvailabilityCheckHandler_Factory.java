/*
 * Supplies AvailabilityCheckHandler instances, which take no dependencies, so both get() and
 * newInstance() construct a new handler on every call.
 */
package com.elravia.telemed.components.notifications.presentation.handlers;

import dagger.internal.Factory;

public final class AvailabilityCheckHandler_Factory implements Factory<AvailabilityCheckHandler> {
  @Override
  public AvailabilityCheckHandler get() {
    return newInstance();
  }

  public static AvailabilityCheckHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityCheckHandler newInstance() {
    return new AvailabilityCheckHandler();
  }

  /**
   * Lazy holder: the single shared factory is created when create() first touches this class, and
   * the JVM runs that initialization only once.
   */
  private static final class InstanceHolder {
    private static final AvailabilityCheckHandler_Factory INSTANCE = new AvailabilityCheckHandler_Factory();
  }
}
