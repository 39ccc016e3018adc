/*
 * Supplies PredictiveDialerConfigApiModelMapper objects, which take no dependencies, through
 * Dagger's Factory interface; each get() makes a new mapper.
 */
package com.elravia.telemed.components.appointments.data.mapper.service;

import dagger.internal.Factory;

public final class PredictiveDialerConfigApiModelMapper_Factory implements Factory<PredictiveDialerConfigApiModelMapper> {
  @Override
  public PredictiveDialerConfigApiModelMapper get() {
    return newInstance();
  }

  public static PredictiveDialerConfigApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PredictiveDialerConfigApiModelMapper newInstance() {
    return new PredictiveDialerConfigApiModelMapper();
  }

  /**
   * Holds the single stateless factory; the JVM builds it on the first create() call and reuses it
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final PredictiveDialerConfigApiModelMapper_Factory INSTANCE = new PredictiveDialerConfigApiModelMapper_Factory();
  }
}
