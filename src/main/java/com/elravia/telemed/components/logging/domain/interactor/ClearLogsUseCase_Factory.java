/*
 * Creates a ClearLogsUseCase from a WorkThreadExecutor, a UIThreadScheduler and an
 * ILoggerRepository. create stores the three providers, and get resolves them in constructor order
 * and passes them to newInstance. Code that already holds the dependencies can call newInstance
 * directly.
 */
package com.elravia.telemed.components.logging.domain.interactor;

import com.elravia.telemed.components.logging.domain.repository.ILoggerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearLogsUseCase_Factory implements Factory<ClearLogsUseCase> {
  /**
   * Providers are held instead of resolved values, so each get asks for the executor, scheduler
   * and repository again when it builds the use case.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ILoggerRepository> loggerRepositoryProvider;

  public ClearLogsUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.loggerRepositoryProvider = loggerRepositoryProvider;
  }

  @Override
  public ClearLogsUseCase get() {
    // Arguments follow newInstance's parameter order: work executor, UI scheduler, then
    // repository. Swapping the two thread arguments would not compile, because their types differ.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), loggerRepositoryProvider.get());
  }

  public static ClearLogsUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ILoggerRepository> loggerRepositoryProvider) {
    return new ClearLogsUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, loggerRepositoryProvider);
  }

  public static ClearLogsUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler, ILoggerRepository loggerRepository) {
    // Each call constructs a separate use case with the three given dependencies.
    return new ClearLogsUseCase(workThreadExecutor, UIThreadScheduler, loggerRepository);
  }
}
