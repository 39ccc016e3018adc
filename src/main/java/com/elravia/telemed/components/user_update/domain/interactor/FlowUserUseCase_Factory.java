/*
 * Builds FlowUserUseCase objects for Dagger from the user-update repository, a WorkThreadExecutor
 * and a UIThreadScheduler. It has the same shape as the user-ids factory: three providers are
 * stored, and each get resolves them and forwards them in order to newInstance.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowUserUseCase_Factory implements Factory<FlowUserUseCase> {
  private final Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  /**
   * Providers are only stored here; no dependency is created until get runs.
   */
  public FlowUserUseCase_Factory(Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowUserUseCase get() {
    // The repository, executor, scheduler order defines which value reaches which constructor
    // parameter. Since the three types differ, a mix-up would fail to compile rather than pass a
    // wrong value.
    return newInstance(userUpdateRepositoryProvider.get(), workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowUserUseCase_Factory create(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowUserUseCase_Factory(userUpdateRepositoryProvider, workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  public static FlowUserUseCase newInstance(IUserUpdateRepository userUpdateRepository,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler) {
    return new FlowUserUseCase(userUpdateRepository, workThreadExecutor, uIThreadScheduler);
  }
}
