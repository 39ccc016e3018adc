/*
 * Supplies GetAccessibilityStatementUseCase instances to Dagger from four providers. These are a
 * work-thread executor, a UI-thread scheduler, the statement repository and the language manager.
 * get() resolves all four in that fixed order and hands them to newInstance, which passes them
 * straight to the use case constructor. Any scoping of the dependencies is decided by whoever
 * created the providers, not here.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.domain.interactor;

import com.elravia.telemed.components.fragments.settings.accessibility.domain.repository.IAccessibilityStatementRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.language.FemiLanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccessibilityStatementUseCase_Factory
    implements Factory<GetAccessibilityStatementUseCase> {
  /**
   * Supplies the executor the use case receives as its first constructor argument.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  /**
   * Supplies the scheduler passed second; the component feeds it from the parent's
   * UIExecutionThread getter.
   */
  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Supplies the repository passed third; the component backs it with a DoubleCheck, so the
   * repository is shared.
   */
  private final Provider<IAccessibilityStatementRepository> repositoryProvider;

  private final Provider<FemiLanguageManager> languageManagerProvider;

  public GetAccessibilityStatementUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAccessibilityStatementRepository> repositoryProvider,
      Provider<FemiLanguageManager> languageManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Every call builds a new use case, with no caching. It calls get() on each provider, which runs
   * any scoping those providers apply.
   */
  @Override
  public GetAccessibilityStatementUseCase get() {
    return newInstance(
        workThreadExecutorProvider.get(),
        uIThreadSchedulerProvider.get(),
        repositoryProvider.get(),
        languageManagerProvider.get());
  }

  /**
   * Wraps the providers without calling them, so nothing is resolved until get() runs.
   */
  public static GetAccessibilityStatementUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IAccessibilityStatementRepository> repositoryProvider,
      Provider<FemiLanguageManager> languageManagerProvider) {
    return new GetAccessibilityStatementUseCase_Factory(
        workThreadExecutorProvider,
        uIThreadSchedulerProvider,
        repositoryProvider,
        languageManagerProvider);
  }

  /**
   * Argument order must match the use case constructor: executor, scheduler, repository, language
   * manager. Swapping the two thread arguments would still compile only if their types matched, so
   * the order is kept explicit here.
   */
  public static GetAccessibilityStatementUseCase newInstance(
      WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler,
      IAccessibilityStatementRepository repository,
      FemiLanguageManager languageManager) {
    return new GetAccessibilityStatementUseCase(
        workThreadExecutor, UIThreadScheduler, repository, languageManager);
  }
}
