/*
 * Supplies LogEntryApiModelMapper objects, which take no constructor arguments, through one shared
 * factory instance.
 */
package com.elravia.telemed.components.logging.data.mapper;

import dagger.internal.Factory;

public final class LogEntryApiModelMapper_Factory implements Factory<LogEntryApiModelMapper> {
  @Override
  public LogEntryApiModelMapper get() {
    return newInstance();
  }

  public static LogEntryApiModelMapper_Factory create() {
    // The nested holder is initialised on first access, so every create call returns the same
    // factory, while each newInstance call builds a new mapper.
    return InstanceHolder.INSTANCE;
  }

  public static LogEntryApiModelMapper newInstance() {
    return new LogEntryApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final LogEntryApiModelMapper_Factory INSTANCE = new LogEntryApiModelMapper_Factory();
  }
}
