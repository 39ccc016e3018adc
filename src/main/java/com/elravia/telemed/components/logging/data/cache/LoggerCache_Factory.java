/*
 * Supplies LoggerCache objects, which need no dependencies, through one shared factory.
 */
package com.elravia.telemed.components.logging.data.cache;

import dagger.internal.Factory;

public final class LoggerCache_Factory implements Factory<LoggerCache> {
  @Override
  public LoggerCache get() {
    return newInstance();
  }

  public static LoggerCache_Factory create() {
    // The holder class creates the single factory on its first use. Every get still builds a new
    // LoggerCache.
    return InstanceHolder.INSTANCE;
  }

  public static LoggerCache newInstance() {
    return new LoggerCache();
  }

  private static final class InstanceHolder {
    private static final LoggerCache_Factory INSTANCE = new LoggerCache_Factory();
  }
}
