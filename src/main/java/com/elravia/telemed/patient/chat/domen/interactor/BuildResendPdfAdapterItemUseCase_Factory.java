/*
 * Dagger factory for BuildResendPdfAdapterItemUseCase. It holds a provider for each of its two
 * constructor dependencies. Each get call resolves both providers and passes the results through
 * newInstance.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildResendPdfAdapterItemUseCase_Factory implements Factory<BuildResendPdfAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  public BuildResendPdfAdapterItemUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
  }

  @Override
  public BuildResendPdfAdapterItemUseCase get() {
    // A new use case is built on every call; any sharing comes only from how the providers are
    // bound.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get());
  }

  public static BuildResendPdfAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    // Stores the providers without calling them, so creation does not trigger dependency
    // resolution.
    return new BuildResendPdfAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider);
  }

  public static BuildResendPdfAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO) {
    // Argument order matches the use case constructor: the executor first, then the IO scheduler.
    return new BuildResendPdfAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO);
  }
}
