/*
 * Creates a GetLoggerTextUseCase from a WorkThreadExecutor, a UIThreadScheduler and an
 * ILoggerRepository. create wraps the three providers in a factory, and get resolves them and
 * forwards them to newInstance. Callers holding ready instances can use newInstance without going
 * through providers.
 */
package com.elravia.telemed.components.logging.domain.interactor;

import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoggerTextUseCase_Factory implements Factory<GetLoggerTextUseCase> {
  /**
   * Storing providers rather than values means each get resolves the executor, scheduler and
   * repository anew. Reuse between use cases depends only on how those providers are scoped.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ILoggerRepository> loggerRepositoryProvider;

  public GetLoggerTextUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public GetLoggerTextUseCase get() {
    // Resolution runs left to right, matching the constructor: executor, scheduler, repository. An
    // exception from an earlier provider skips the later ones.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), loggerRepositoryProvider.get());
  }

  public static GetLoggerTextUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    return new GetLoggerTextUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, loggerRepositoryProvider);
  }

  public static GetLoggerTextUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler, ILoggerRepository loggerRepository) {
    // Every call builds a new GetLoggerTextUseCase, so this method never hands back a cached
    // instance.
    return new GetLoggerTextUseCase(workThreadExecutor, UIThreadScheduler, loggerRepository);
  }
}
