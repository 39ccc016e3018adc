/*
 * Assembles a TickTimeUseCase from a work-thread executor and an IO work-thread scheduler, each
 * taken from its own Provider. create() stores both providers, get() resolves them and forwards
 * them to newInstance, which passes them to the constructor with the executor first and the
 * scheduler second.
 */
package com.elravia.telemed.components.base.domain.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TickTimeUseCase_Factory implements Factory<TickTimeUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioWorkThreadSchedulerProvider;

  public TickTimeUseCase_Factory(Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioWorkThreadSchedulerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioWorkThreadSchedulerProvider = ioWorkThreadSchedulerProvider;
  }

  @Override
  public TickTimeUseCase get() {
    // The executor provider is queried before the scheduler provider. Both are read again on every
    // call, and a new use case is built each time, so nothing is cached here.
    return newInstance(workThreadExecutorProvider.get(), ioWorkThreadSchedulerProvider.get());
  }

  public static TickTimeUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioWorkThreadSchedulerProvider) {
    return new TickTimeUseCase_Factory(workThreadExecutorProvider, ioWorkThreadSchedulerProvider);
  }

  public static TickTimeUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioWorkThreadScheduler) {
    return new TickTimeUseCase(workThreadExecutor, ioWorkThreadScheduler);
  }
}
