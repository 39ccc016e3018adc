/*
 * Builds a new LogEntryMapper on every get, with no arguments. create always returns one shared
 * factory, held in a nested class.
 */
package com.elravia.telemed.components.logging.presentation.mapper;

import dagger.internal.Factory;

public final class LogEntryMapper_Factory implements Factory<LogEntryMapper> {
  @Override
  public LogEntryMapper get() {
    return newInstance();
  }

  public static LogEntryMapper_Factory create() {
    return LogEntryMapper_Factory.InstanceHolder.INSTANCE;
  }

  public static LogEntryMapper newInstance() {
    return new LogEntryMapper();
  }

  /**
   * The holder's field is set when the nested class is first loaded, on the first create call, and
   * is not set again.
   */
  private static final class InstanceHolder {
    private static final LogEntryMapper_Factory INSTANCE = new LogEntryMapper_Factory();
  }
}
