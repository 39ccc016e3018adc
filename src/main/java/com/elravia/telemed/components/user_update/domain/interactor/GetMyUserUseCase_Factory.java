/*
 * Builds GetMyUserUseCase objects for Dagger from the user-update repository, a WorkThreadExecutor
 * and a UIThreadScheduler. Each dependency sits behind a provider and is resolved only in get, one
 * value per provider per call, then passed in order to newInstance.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyUserUseCase_Factory implements Factory<GetMyUserUseCase> {
  private final Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public GetMyUserUseCase_Factory(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public GetMyUserUseCase get() {
    // A new use case is built on every call and nothing here caches it, so whether one instance is
    // shared depends on how Dagger binds this type.
    return newInstance(userUpdateRepositoryProvider.get(), workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  /**
   * Wraps the constructor and returns a new factory per call.
   */
  public static GetMyUserUseCase_Factory create(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new GetMyUserUseCase_Factory(userUpdateRepositoryProvider, workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Constructs directly from ready values, in the same repository, executor, scheduler order as
   * get.
   */
  public static GetMyUserUseCase newInstance(IUserUpdateRepository userUpdateRepository,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler) {
    return new GetMyUserUseCase(userUpdateRepository, workThreadExecutor, uIThreadScheduler);
  }
}
