/*
 * Dagger factory for BuildCancelAdapterItemUseCase. It holds a provider for each constructor
 * dependency and builds the use case on demand. get asks both providers for a value each time.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildCancelAdapterItemUseCase_Factory implements Factory<BuildCancelAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  public BuildCancelAdapterItemUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
  }

  @Override
  public BuildCancelAdapterItemUseCase get() {
    // Builds a new use case on every call; this factory caches nothing.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get());
  }

  public static BuildCancelAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new BuildCancelAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider);
  }

  public static BuildCancelAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO) {
    // Lets callers that already hold both dependencies build the use case without any providers.
    return new BuildCancelAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO);
  }
}
