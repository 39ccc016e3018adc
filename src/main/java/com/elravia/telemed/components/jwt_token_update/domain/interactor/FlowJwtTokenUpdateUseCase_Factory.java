/*
 * Creates FlowJwtTokenUpdateUseCase objects from three dependencies: a socket thread executor, a
 * UI thread scheduler and a token update repository, each taken from its own Provider. get()
 * resolves all three on every call, in constructor order, and passes them to newInstance. No
 * instance is kept here, so a new use case is built per call unless the caller caches the result.
 */
package com.elravia.telemed.components.jwt_token_update.domain.interactor;

import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowJwtTokenUpdateUseCase_Factory implements Factory<FlowJwtTokenUpdateUseCase> {
  private final Provider<SocketThreadExecutor> socketThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IJwtTokenUpdateRepository> repositoryProvider;

  public FlowJwtTokenUpdateUseCase_Factory(
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IJwtTokenUpdateRepository> repositoryProvider) {
    this.socketThreadExecutorProvider = socketThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlowJwtTokenUpdateUseCase get() {
    // Resolution order is executor, scheduler, repository; a provider that throws stops the later
    // ones from being asked.
    return newInstance(socketThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), repositoryProvider.get());
  }

  public static FlowJwtTokenUpdateUseCase_Factory create(
      Provider<SocketThreadExecutor> socketThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IJwtTokenUpdateRepository> repositoryProvider) {
    return new FlowJwtTokenUpdateUseCase_Factory(socketThreadExecutorProvider, uIThreadSchedulerProvider, repositoryProvider);
  }

  // The parameter named UIThreadScheduler shares its type's name; inside this method the
  // identifier means the parameter value, not the type.
  public static FlowJwtTokenUpdateUseCase newInstance(SocketThreadExecutor socketThreadExecutor,
      UIThreadScheduler UIThreadScheduler, IJwtTokenUpdateRepository repository) {
    return new FlowJwtTokenUpdateUseCase(socketThreadExecutor, UIThreadScheduler, repository);
  }
}
