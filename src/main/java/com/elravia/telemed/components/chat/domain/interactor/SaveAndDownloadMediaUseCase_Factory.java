/*
 * Builds SaveAndDownloadMediaUseCase instances for dependency injection from three providers: a
 * work-thread executor, an IO scheduler and the file-manager repository. The wiring code calls
 * create once with those providers. Each later get call asks every provider for a value and passes
 * them, in that order, to newInstance, which runs the use case constructor.
 */
package com.elravia.telemed.components.chat.domain.interactor;

import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so two get calls give two separate use cases. Whether those use
 * cases share their dependencies depends only on the providers passed in.
 */
public final class SaveAndDownloadMediaUseCase_Factory implements Factory<SaveAndDownloadMediaUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  private final Provider<IFileManagerRepository> repositoryProvider;

  public SaveAndDownloadMediaUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveAndDownloadMediaUseCase get() {
    // Any exception thrown by a provider surfaces at this point, when a use case is requested, not
    // when create is called.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), repositoryProvider.get());
  }

  public static SaveAndDownloadMediaUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> repositoryProvider) {
    return new SaveAndDownloadMediaUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, repositoryProvider);
  }

  public static SaveAndDownloadMediaUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO, IFileManagerRepository repository) {
    return new SaveAndDownloadMediaUseCase(workThreadExecutor, ioJobSchedulerIO, repository);
  }
}
