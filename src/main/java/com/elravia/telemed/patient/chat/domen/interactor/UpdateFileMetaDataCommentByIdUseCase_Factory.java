/*
 * Builds UpdateFileMetaDataCommentByIdUseCase instances through Dagger's Factory contract. The
 * constructor stores four providers, and each get() pulls one value from every provider and passes
 * them in a fixed order to newInstance. create is a static alternative to the constructor.
 * newInstance lets a caller build the use case from dependencies it already holds, with no
 * providers involved.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFileMetaDataCommentByIdUseCase_Factory implements Factory<UpdateFileMetaDataCommentByIdUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  private final Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public UpdateFileMetaDataCommentByIdUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.fileManagerRepositoryProvider = fileManagerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateFileMetaDataCommentByIdUseCase get() {
    // All four providers are asked again on every call, so each get() returns a new use case.
    // Whether the executor, scheduler, repository or Analytics object inside it is shared depends
    // on how each provider is scoped, not on this factory.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), fileManagerRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UpdateFileMetaDataCommentByIdUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new UpdateFileMetaDataCommentByIdUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, fileManagerRepositoryProvider, analyticsProvider);
  }

  /**
   * Arguments go to the use case constructor in the order executor, scheduler, repository,
   * analytics, and no null checks are made here.
   */
  public static UpdateFileMetaDataCommentByIdUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO, IFileManagerRepository fileManagerRepository,
      Analytics analytics) {
    return new UpdateFileMetaDataCommentByIdUseCase(workThreadExecutor, ioJobSchedulerIO, fileManagerRepository, analytics);
  }
}
