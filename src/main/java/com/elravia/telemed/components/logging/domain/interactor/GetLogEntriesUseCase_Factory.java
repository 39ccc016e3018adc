/*
 * Creates a GetLogEntriesUseCase from a WorkThreadExecutor, a UIThreadScheduler and an
 * ILoggerRepository. create captures providers for all three, and get asks each for a value and
 * hands them to newInstance. newInstance builds the use case directly for callers that already
 * hold the instances.
 */
package com.elravia.telemed.components.logging.domain.interactor;

import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLogEntriesUseCase_Factory implements Factory<GetLogEntriesUseCase> {
  /**
   * The three providers are kept for the factory's lifetime and queried on every get. Sharing of
   * the executor, scheduler or repository between use cases depends on their scoping.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ILoggerRepository> loggerRepositoryProvider;

  public GetLogEntriesUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLogEntriesUseCase get() {
    // Providers are asked in constructor order: work executor, UI scheduler, then logger
    // repository. If one throws, the later ones are not asked.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), loggerRepositoryProvider.get());
  }

  public static GetLogEntriesUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    return new GetLogEntriesUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, loggerRepositoryProvider);
  }

  public static GetLogEntriesUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler, ILoggerRepository loggerRepository) {
    // A fresh GetLogEntriesUseCase is created on each call, even when the same three dependencies
    // are passed again.
    return new GetLogEntriesUseCase(workThreadExecutor, UIThreadScheduler, loggerRepository);
  }
}
