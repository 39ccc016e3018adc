/*
 * Dagger factory that produces SwitchOnHoldUseCase instances backed by a work executor, a UI
 * scheduler and LiveSwitchVideoManager. The graph builds the factory with create(). get() resolves
 * the three providers and routes through the static newInstance(), which is the single place the
 * constructor is invoked. Callers holding concrete values can use newInstance() on its own.
 */
package com.elravia.telemed.components.conversations.domain.interactor;

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchOnHoldUseCase_Factory implements Factory<SwitchOnHoldUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider;

  public SwitchOnHoldUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.liveSwitchVideoManagerProvider = liveSwitchVideoManagerProvider;
  }

  @Override
  public SwitchOnHoldUseCase get() {
    // No instance is cached here. Each call creates a fresh use case from whatever the three
    // providers return at that moment.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), liveSwitchVideoManagerProvider.get());
  }

  public static SwitchOnHoldUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    return new SwitchOnHoldUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, liveSwitchVideoManagerProvider);
  }

  public static SwitchOnHoldUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler, LiveSwitchVideoManager liveSwitchVideoManager) {
    // Passes the arguments straight through, keeping the executor, scheduler, manager order the
    // constructor expects.
    return new SwitchOnHoldUseCase(workThreadExecutor, uIThreadScheduler, liveSwitchVideoManager);
  }
}
