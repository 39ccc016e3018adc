/*
 * Dagger factory for SwitchLocalVideoUseCase with the same three inputs as the audio variant: work
 * executor, UI scheduler and LiveSwitchVideoManager. create() stores the providers for use in a
 * graph. get() pulls one value from each provider and delegates to newInstance(). newInstance() is
 * also public, so the use case can be constructed from plain values without any providers.
 */
package com.elravia.telemed.components.conversations.domain.interactor;

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchLocalVideoUseCase_Factory implements Factory<SwitchLocalVideoUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider;

  public SwitchLocalVideoUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.liveSwitchVideoManagerProvider = liveSwitchVideoManagerProvider;
  }

  @Override
  public SwitchLocalVideoUseCase get() {
    // Returns a new use case on every call. Each provider is queried once per call, so any sharing
    // of the dependencies comes from how the caller scoped them.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), liveSwitchVideoManagerProvider.get());
  }

  public static SwitchLocalVideoUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    return new SwitchLocalVideoUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, liveSwitchVideoManagerProvider);
  }

  public static SwitchLocalVideoUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler, LiveSwitchVideoManager liveSwitchVideoManager) {
    // The constructor receives the arguments in the order executor, scheduler, manager.
    return new SwitchLocalVideoUseCase(workThreadExecutor, uIThreadScheduler, liveSwitchVideoManager);
  }
}
