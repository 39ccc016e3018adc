/*
 * Builds UpdateFinishedUploadMediaToOldUseCase instances for dependency injection from a
 * work-thread executor, an IO scheduler and the file-manager repository, each supplied by a
 * provider. create stores the providers. get reads each of them and passes the values to
 * newInstance, which calls the use case constructor.
 */
package com.elravia.telemed.components.chat.domain.interactor;

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFinishedUploadMediaToOldUseCase_Factory implements Factory<UpdateFinishedUploadMediaToOldUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  private final Provider<IFileManagerRepository> repositoryProvider;

  public UpdateFinishedUploadMediaToOldUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFinishedUploadMediaToOldUseCase get() {
    // A new use case is built on every call, with dependencies fetched in executor, scheduler,
    // repository order. Any sharing of those dependencies has to come from the providers
    // themselves.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), repositoryProvider.get());
  }

  public static UpdateFinishedUploadMediaToOldUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider) {
    return new UpdateFinishedUploadMediaToOldUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, repositoryProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand. The parameter order
   * matches the constructor it calls.
   */
  public static UpdateFinishedUploadMediaToOldUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, IOWorkThreadScheduler ioJobSchedulerIO,
      IFileManagerRepository repository) {
    return new UpdateFinishedUploadMediaToOldUseCase(workThreadExecutor, ioJobSchedulerIO, repository);
  }
}
