/*
 * Dagger factory for FlowNewChatAdapterItemUseCase. It takes the same five dependencies in the
 * same order as the chat-history factory: work executor, IO scheduler, file manager, file manager
 * repository and chat repository. get resolves each provider once per call and builds a new use
 * case through newInstance. create only stores the providers, so nothing is resolved until a use
 * case is requested.
 */
package com.elravia.telemed.patient.chat.domen.interactor;

import com.elravia.telemed.components.chat.domain.repository.IChatRepository;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowNewChatAdapterItemUseCase_Factory implements Factory<FlowNewChatAdapterItemUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider;

  private final Provider<IFileManager> fileManagerProvider;

  /**
   * Supplies the file manager repository, kept apart from the file manager provider above.
   */
  private final Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  /**
   * Supplies the chat repository; its value is requested last in get.
   */
  private final Provider<IChatRepository> chatRepositoryProvider;

  public FlowNewChatAdapterItemUseCase_Factory(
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
  public FlowNewChatAdapterItemUseCase get() {
    // Providers are resolved left to right on every call. Nothing is reused between calls here, so
    // each result is a new use case object.
    return newInstance(workThreadExecutorProvider.get(), ioJobSchedulerIOProvider.get(), fileManagerProvider.get(), fileManagerRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static FlowNewChatAdapterItemUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<IOWorkThreadScheduler> ioJobSchedulerIOProvider,
      Provider<IFileManager> fileManagerProvider,
      Provider<IFileManagerRepository> fileManagerRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    // Wraps the providers without calling them; the factory can be built before the dependencies
    // are ready.
    return new FlowNewChatAdapterItemUseCase_Factory(workThreadExecutorProvider, ioJobSchedulerIOProvider, fileManagerProvider, fileManagerRepositoryProvider, chatRepositoryProvider);
  }

  public static FlowNewChatAdapterItemUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      IOWorkThreadScheduler ioJobSchedulerIO, IFileManager fileManager,
      IFileManagerRepository fileManagerRepository, IChatRepository chatRepository) {
    // Arguments go to the constructor in declaration order. Keep them aligned with the constructor
    // signature when changing it.
    return new FlowNewChatAdapterItemUseCase(workThreadExecutor, ioJobSchedulerIO, fileManager, fileManagerRepository, chatRepository);
  }
}
