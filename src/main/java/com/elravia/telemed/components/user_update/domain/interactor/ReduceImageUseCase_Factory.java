/*
 * Builds ReduceImageUseCase objects for Dagger from a WorkThreadExecutor and a UIThreadScheduler
 * only; unlike the other use cases in this package, it takes no user-update repository. Each get
 * resolves both providers and passes them to newInstance, executor first.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReduceImageUseCase_Factory implements Factory<ReduceImageUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public ReduceImageUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public ReduceImageUseCase get() {
    // Both providers are asked on every call, so each use case gets the instances they return at
    // that time.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static ReduceImageUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new ReduceImageUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold an executor and a scheduler, bypassing
   * the providers.
   */
  public static ReduceImageUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler) {
    return new ReduceImageUseCase(workThreadExecutor, uIThreadScheduler);
  }
}
