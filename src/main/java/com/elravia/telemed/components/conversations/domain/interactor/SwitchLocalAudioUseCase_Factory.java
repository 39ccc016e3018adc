/*
 * Dagger factory that builds a SwitchLocalAudioUseCase from a work-thread executor, a UI-thread
 * scheduler and a LiveSwitchVideoManager. A dependency graph gets a factory through create(), and
 * the factory's get() resolves the three providers and hands the values to the static
 * newInstance(). Code that already holds the three values can call newInstance() directly and skip
 * the providers.
 */
package com.elravia.telemed.components.conversations.domain.interactor;

import com.elravia.telemed.components.video.core.LiveSwitchVideoManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchLocalAudioUseCase_Factory implements Factory<SwitchLocalAudioUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider;

  public SwitchLocalAudioUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.liveSwitchVideoManagerProvider = liveSwitchVideoManagerProvider;
  }

  @Override
  public SwitchLocalAudioUseCase get() {
    // Each call reads all three providers again and returns a new use case. Whether the executor,
    // scheduler and manager are shared between use cases depends on how the passed-in providers
    // are scoped.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), liveSwitchVideoManagerProvider.get());
  }

  public static SwitchLocalAudioUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<LiveSwitchVideoManager> liveSwitchVideoManagerProvider) {
    return new SwitchLocalAudioUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, liveSwitchVideoManagerProvider);
  }

  public static SwitchLocalAudioUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler, LiveSwitchVideoManager liveSwitchVideoManager) {
    // The arguments reach the constructor in the same order: executor, scheduler, then manager.
    return new SwitchLocalAudioUseCase(workThreadExecutor, uIThreadScheduler, liveSwitchVideoManager);
  }
}
