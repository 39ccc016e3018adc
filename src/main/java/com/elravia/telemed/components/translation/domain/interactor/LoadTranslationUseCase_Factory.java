/*
 * Builds LoadTranslationUseCase objects for Dagger. The constructor stores three providers, get()
 * pulls one value from each and hands them to newInstance, and newInstance calls the use case
 * constructor. create() is a static route to the same constructor. Nothing is cached here, so each
 * get() yields a new use case unless the caller wraps this factory in a scoping provider.
 */
package com.elravia.telemed.components.translation.domain.interactor;

import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadTranslationUseCase_Factory implements Factory<LoadTranslationUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ITranslationRepository> translationRepositoryProvider;

  public LoadTranslationUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ITranslationRepository> translationRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.translationRepositoryProvider = translationRepositoryProvider;
  }

  @Override
  public LoadTranslationUseCase get() {
    // Providers are read in constructor order: work executor, UI scheduler, repository. Every call
    // asks each provider again, so whether those dependencies are shared depends on how they are
    // scoped.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), translationRepositoryProvider.get());
  }

  public static LoadTranslationUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ITranslationRepository> translationRepositoryProvider) {
    return new LoadTranslationUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, translationRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved instances, with no providers involved.
   */
  public static LoadTranslationUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler UIThreadScheduler, ITranslationRepository translationRepository) {
    return new LoadTranslationUseCase(workThreadExecutor, UIThreadScheduler, translationRepository);
  }
}
