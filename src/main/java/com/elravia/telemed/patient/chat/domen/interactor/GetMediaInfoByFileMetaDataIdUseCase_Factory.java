/*
 * Dagger factory for GetMediaInfoByFileMetaDataIdUseCase. It holds providers for the work
 * executor, the IO scheduler, the file manager repository and the file manager. Unlike the chat
 * adapter factories, the repository comes before the file manager here, matching this use case's
 * constructor. get resolves all four in that order and builds a new use case through newInstance.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMediaInfoByFileMetaDataIdUseCase_Factory implements Factory<GetMediaInfoByFileMetaDataIdUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  /**
   * Declared before the file manager provider because the constructor takes the repository third
   * and the file manager fourth.
   */
  private final Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  private final Provider<IFileManager> fileManagerProvider;

  public GetMediaInfoByFileMetaDataIdUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<IFileManager> fileManagerProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.fileManagerRepositoryProvider = fileManagerRepositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public GetMediaInfoByFileMetaDataIdUseCase get() {
    // Each call resolves the four providers in order and returns a separate use case; nothing is
    // cached.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), fileManagerRepositoryProvider.get(), fileManagerProvider.get());
  }

  public static GetMediaInfoByFileMetaDataIdUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<IFileManager> fileManagerProvider) {
    // Stores the providers without resolving them.
    return new GetMediaInfoByFileMetaDataIdUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, fileManagerRepositoryProvider, fileManagerProvider);
  }

  public static GetMediaInfoByFileMetaDataIdUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, IOWorkThreadScheduler ioJobSchedulerIO,
      IFileManagerRepository fileManagerRepository, IFileManager fileManager) {
    // Passes the repository before the file manager, the reverse of the chat adapter factories.
    // Keep this order aligned with the constructor.
    return new GetMediaInfoByFileMetaDataIdUseCase(workThreadExecutor, ioJobSchedulerIO, fileManagerRepository, fileManager);
  }
}
