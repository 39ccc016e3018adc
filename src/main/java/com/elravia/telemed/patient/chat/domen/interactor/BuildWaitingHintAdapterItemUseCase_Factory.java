/*
 * Dagger factory for BuildWaitingHintAdapterItemUseCase. It keeps a provider for the work executor
 * and one for the IO scheduler. Each get call resolves both and builds a new use case through
 * newInstance.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildWaitingHintAdapterItemUseCase_Factory implements Factory<BuildWaitingHintAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  public BuildWaitingHintAdapterItemUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
  }

  @Override
  public BuildWaitingHintAdapterItemUseCase get() {
    // The executor provider is called before the scheduler provider. A failure in either aborts
    // construction.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get());
  }

  public static BuildWaitingHintAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    // Wraps the given providers without calling them, so creating the factory resolves no
    // dependencies.
    return new BuildWaitingHintAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider);
  }

  public static BuildWaitingHintAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO) {
    // Static path for building the use case directly from dependencies already in hand.
    return new BuildWaitingHintAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO);
  }
}
