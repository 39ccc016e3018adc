/*
 * Creates a LoggerRepository from a LoggerDataStoreFactory and a LogEntryApiModelMapper taken from
 * providers. get resolves both and forwards them to newInstance, which calls the constructor.
 */
package com.elravia.telemed.components.logging.data;

import com.elravia.telemed.components.logging.data.mapper.LogEntryApiModelMapper;
import com.elravia.telemed.components.logging.data.source.LoggerDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggerRepository_Factory implements Factory<LoggerRepository> {
  private final Provider<LoggerDataStoreFactory> factoryProvider;

  private final Provider<LogEntryApiModelMapper> logEntryApiModelMapperProvider;

  public LoggerRepository_Factory(Provider<LoggerDataStoreFactory> factoryProvider,
      Provider<LogEntryApiModelMapper> logEntryApiModelMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.logEntryApiModelMapperProvider = logEntryApiModelMapperProvider;
  }

  @Override
  public LoggerRepository get() {
    // The data store factory is resolved before the mapper, in the constructor's parameter order.
    return newInstance(factoryProvider.get(), logEntryApiModelMapperProvider.get());
  }

  public static LoggerRepository_Factory create(Provider<LoggerDataStoreFactory> factoryProvider,
      Provider<LogEntryApiModelMapper> logEntryApiModelMapperProvider) {
    return new LoggerRepository_Factory(factoryProvider, logEntryApiModelMapperProvider);
  }

  public static LoggerRepository newInstance(LoggerDataStoreFactory factory,
      LogEntryApiModelMapper logEntryApiModelMapper) {
    // Each call constructs a new repository, so a single shared instance can only come from
    // scoping around this factory, not from the factory itself.
    return new LoggerRepository(factory, logEntryApiModelMapper);
  }
}
