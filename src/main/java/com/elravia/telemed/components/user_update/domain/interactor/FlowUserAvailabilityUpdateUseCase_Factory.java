/*
 * Builds FlowUserAvailabilityUpdateUseCase objects for Dagger from the user-update repository, a
 * SocketThreadExecutor and a UIThreadScheduler. The three providers are held unresolved. Each get
 * resolves them in repository, executor, scheduler order and passes them by position to
 * newInstance, which calls the constructor. Unlike the user-ids and user use-case factories, this
 * one takes the socket executor rather than the work-thread executor.
 */
package com.elravia.telemed.components.user_update.domain.interactor;

import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowUserAvailabilityUpdateUseCase_Factory implements Factory<FlowUserAvailabilityUpdateUseCase> {
  private final Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

  /**
   * The executor kind is fixed by this field's type. Binding a different executor means changing
   * this field, the constructor, create and newInstance together, since all four carry the type.
   */
  private final Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowUserAvailabilityUpdateUseCase_Factory(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.userUpdateRepositoryProvider = userUpdateRepositoryProvider;
    this.socketThreadExecutorProvider = socketThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowUserAvailabilityUpdateUseCase get() {
    // This order must match newInstance's parameter list: repository, socket executor, UI
    // scheduler.
    return newInstance(userUpdateRepositoryProvider.get(), socketThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowUserAvailabilityUpdateUseCase_Factory create(
      Provider<IUserUpdateRepository> userUpdateRepositoryProvider,
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowUserAvailabilityUpdateUseCase_Factory(userUpdateRepositoryProvider, socketThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  public static FlowUserAvailabilityUpdateUseCase newInstance(
      IUserUpdateRepository userUpdateRepository, SocketThreadExecutor socketThreadExecutor,
      UIThreadScheduler uIThreadScheduler) {
    return new FlowUserAvailabilityUpdateUseCase(userUpdateRepository, socketThreadExecutor, uIThreadScheduler);
  }
}
