/*
 * Builds SaveAndUploadMediaUseCase instances for dependency injection from four providers: a
 * work-thread executor, an IO scheduler, the file-manager repository and an Analytics client.
 * create captures the providers once. Each get call then reads all four and hands them to
 * newInstance in the constructor's parameter order.
 */
package com.elravia.telemed.components.chat.domain.interactor;

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAndUploadMediaUseCase_Factory implements Factory<SaveAndUploadMediaUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  private final Provider<IFileManagerRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SaveAndUploadMediaUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SaveAndUploadMediaUseCase get() {
    // Each call reads all four providers afresh and makes a new use case, so nothing is cached at
    // this level. An exception from any provider surfaces here, when the use case is requested,
    // not when the factory is created.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static SaveAndUploadMediaUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    return new SaveAndUploadMediaUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies. The argument
   * order must match the use case constructor, with the analytics client last.
   */
  public static SaveAndUploadMediaUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO, IFileManagerRepository repository,
      Analytics analytics) {
    return new SaveAndUploadMediaUseCase(workThreadExecutor, ioJobSchedulerIO, repository, analytics);
  }
}
