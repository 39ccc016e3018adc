/*
 * Builds FlowUserUpdateUseCase objects for Dagger from the user-update repository, a
 * SocketThreadExecutor and a UIThreadScheduler. Providers are stored unresolved at construction.
 * get resolves them in repository, executor, scheduler order and forwards them to newInstance, the
 * one place here that calls the use case constructor.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowUserUpdateUseCase_Factory implements Factory<FlowUserUpdateUseCase> {
  private final Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

  /**
   * This uses the same socket executor as the availability-update use case, while
   * FlowUserIdsUseCase, FlowUserUseCase and GetMyUserUseCase take WorkThreadExecutor instead.
   */
  private final Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowUserUpdateUseCase_Factory(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.socketThreadExecutorProvider = socketThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowUserUpdateUseCase get() {
    return newInstance(userUpdateRepositoryProvider.get(), socketThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  /**
   * Returns a fresh factory each time because each factory holds the providers it is given; there
   * is no shared instance as with the dependency-free factories.
   */
  public static FlowUserUpdateUseCase_Factory create(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowUserUpdateUseCase_Factory(userUpdateRepositoryProvider, socketThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * The parameter order here must stay aligned with the argument order used in get.
   */
  public static FlowUserUpdateUseCase newInstance(IUserUpdateRepository userUpdateRepository,
      SocketThreadExecutor socketThreadExecutor, UIThreadScheduler uIThreadScheduler) {
    return new FlowUserUpdateUseCase(userUpdateRepository, socketThreadExecutor, uIThreadScheduler);
  }
}
