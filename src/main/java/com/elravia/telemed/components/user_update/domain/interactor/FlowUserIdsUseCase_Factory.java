/*
 * Builds FlowUserIdsUseCase objects for Dagger from the user-update repository, a
 * WorkThreadExecutor and a UIThreadScheduler. The factory keeps only providers, and nothing is
 * resolved until get, which pulls one value from each provider and forwards them by position to
 * newInstance. create and the public constructor are equivalent entry points. newInstance lets
 * callers build the use case from values they already hold.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowUserIdsUseCase_Factory implements Factory<FlowUserIdsUseCase> {
  private final Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

  /**
   * A work-thread executor is used here, whereas the availability-update and update use cases take
   * a socket executor.
   */
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowUserIdsUseCase_Factory(Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowUserIdsUseCase get() {
    // Each call resolves all three providers anew, so the resulting use case gets whatever
    // instances the providers return at that moment.
    return newInstance(userUpdateRepositoryProvider.get(), workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowUserIdsUseCase_Factory create(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowUserIdsUseCase_Factory(userUpdateRepositoryProvider, workThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  public static FlowUserIdsUseCase newInstance(IUserUpdateRepository userUpdateRepository,
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler uIThreadScheduler) {
    return new FlowUserIdsUseCase(userUpdateRepository, workThreadExecutor, uIThreadScheduler);
  }
}
