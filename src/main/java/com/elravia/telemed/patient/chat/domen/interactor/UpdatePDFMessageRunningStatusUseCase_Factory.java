/*
 * Supplies UpdatePDFMessageRunningStatusUseCase objects through Dagger's Factory contract. The
 * constructor keeps a work-thread executor provider and an IO scheduler provider. get() resolves
 * both and hands them to newInstance, which calls the use case constructor.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePDFMessageRunningStatusUseCase_Factory implements Factory<UpdatePDFMessageRunningStatusUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  public UpdatePDFMessageRunningStatusUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
  }

  @Override
  public UpdatePDFMessageRunningStatusUseCase get() {
    // Both providers are queried on every call, so each get() yields a new use case. The executor
    // and scheduler inside it are shared only if their providers return shared instances.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get());
  }

  public static UpdatePDFMessageRunningStatusUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider) {
    return new UpdatePDFMessageRunningStatusUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider);
  }

  public static UpdatePDFMessageRunningStatusUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, IOWorkThreadScheduler ioJobSchedulerIO) {
    return new UpdatePDFMessageRunningStatusUseCase(workThreadExecutor, ioJobSchedulerIO);
  }
}
