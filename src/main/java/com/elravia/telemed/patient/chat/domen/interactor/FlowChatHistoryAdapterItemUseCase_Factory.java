/*
 * Dagger factory for FlowChatHistoryAdapterItemUseCase. It holds five providers: the work
 * executor, the IO scheduler, the file manager, the file manager repository and the chat
 * repository. On each get it resolves all five in that order and passes them to newInstance, which
 * calls the use case constructor. The same five-argument order runs through the constructor,
 * create, get and newInstance. Reordering one without the others would pass a dependency into the
 * wrong parameter wherever the types happen to match.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.components.chat.domain.repository.IChatRepository;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowChatHistoryAdapterItemUseCase_Factory implements Factory<FlowChatHistoryAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  /**
   * Supplies the file manager; the repository for file metadata comes from a separate provider
   * below.
   */
  private final Provider<IFileManager> fileManagerProvider;

  private final Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  public FlowChatHistoryAdapterItemUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManager> fileManagerProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.ioJobSchedulerIOProvider = ioJobSchedulerIOProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.fileManagerRepositoryProvider = fileManagerRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public FlowChatHistoryAdapterItemUseCase get() {
    // Every call resolves all five providers and returns a new use case. If a provider throws, the
    // providers after it are not called.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), fileManagerProvider.get(), fileManagerRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static FlowChatHistoryAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManager> fileManagerProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    // Only captures the providers; none is called until get.
    return new FlowChatHistoryAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, fileManagerProvider, fileManagerRepositoryProvider, chatRepositoryProvider);
  }

  public static FlowChatHistoryAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO, IFileManager fileManager,
      IFileManagerRepository fileManagerRepository, IChatRepository chatRepository) {
    // Parameter order must match the use case constructor exactly: executor, scheduler, file
    // manager, file manager repository, chat repository.
    return new FlowChatHistoryAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO, fileManager, fileManagerRepository, chatRepository);
  }
}
