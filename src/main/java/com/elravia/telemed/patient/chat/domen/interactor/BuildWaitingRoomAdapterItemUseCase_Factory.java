/*
 * Dagger factory for BuildWaitingRoomAdapterItemUseCase. It holds providers for the work executor
 * and the IO scheduler. Each get call resolves both providers and constructs a separate use case
 * through newInstance.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildWaitingRoomAdapterItemUseCase_Factory implements Factory<BuildWaitingRoomAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  public BuildWaitingRoomAdapterItemUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
  }

  @Override
  public BuildWaitingRoomAdapterItemUseCase get() {
    // Nothing is cached here, so two get calls return two distinct use case objects.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get());
  }

  public static BuildWaitingRoomAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    // Keeps the providers unresolved until get; building the factory has no side effects on them.
    return new BuildWaitingRoomAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider);
  }

  public static BuildWaitingRoomAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO) {
    // Argument order mirrors the use case constructor, executor then IO scheduler.
    return new BuildWaitingRoomAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO);
  }
}
