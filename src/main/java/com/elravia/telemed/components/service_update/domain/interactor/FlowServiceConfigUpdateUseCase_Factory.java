/*
 * Builds FlowServiceConfigUpdateUseCase objects from three injected providers: an
 * IServiceUpdateRepository, a SocketThreadExecutor and a UIThreadScheduler. The providers are kept
 * at construction, and get() resolves each one and hands the values to newInstance. Nothing is
 * cached, so every get() call produces a new use case.
 */
package com.elravia.telemed.components.service_update.domain.interactor;

import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository;
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowServiceConfigUpdateUseCase_Factory implements Factory<FlowServiceConfigUpdateUseCase> {
  private final Provider<IServiceUpdateRepository> serviceConfigUpdateRepositoryProvider;

  private final Provider<SocketThreadExecutor> threadThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  public FlowServiceConfigUpdateUseCase_Factory(Provider<IServiceUpdateRepository> serviceConfigUpdateRepositoryProvider, Provider<SocketThreadExecutor> threadThreadExecutorProvider, Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    this.serviceConfigUpdateRepositoryProvider = serviceConfigUpdateRepositoryProvider;
    this.threadThreadExecutorProvider = threadThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
  }

  @Override
  public FlowServiceConfigUpdateUseCase get() {
    // Calls each provider's get() on every invocation, so the dependencies are as fresh or as
    // shared as those providers make them. The arguments are passed in the same order the use case
    // constructor expects.
    return newInstance(serviceConfigUpdateRepositoryProvider.get(), threadThreadExecutorProvider.get(), uIThreadSchedulerProvider.get());
  }

  public static FlowServiceConfigUpdateUseCase_Factory create(Provider<IServiceUpdateRepository> serviceConfigUpdateRepositoryProvider, Provider<SocketThreadExecutor> threadThreadExecutorProvider, Provider<UIThreadScheduler> uIThreadSchedulerProvider) {
    return new FlowServiceConfigUpdateUseCase_Factory(serviceConfigUpdateRepositoryProvider, threadThreadExecutorProvider, uIThreadSchedulerProvider);
  }

  /**
   * Lets callers build the use case directly from ready values without any Provider. The factory's
   * get() path also goes through this method.
   */
  public static FlowServiceConfigUpdateUseCase newInstance(IServiceUpdateRepository serviceConfigUpdateRepository, SocketThreadExecutor threadThreadExecutor, UIThreadScheduler uiThreadScheduler) {
    return new FlowServiceConfigUpdateUseCase(serviceConfigUpdateRepository, threadThreadExecutor, uiThreadScheduler);
  }
}
