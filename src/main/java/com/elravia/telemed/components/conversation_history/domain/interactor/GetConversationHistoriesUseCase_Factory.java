/*
 * Assembles GetConversationHistoriesUseCase from a work-thread executor, a UI-thread scheduler and
 * the conversation history repository, each taken from its own provider. create keeps the three
 * providers, and get reads all three at call time and passes them to newInstance. newInstance
 * calls the constructor with the executor first, the scheduler second and the repository last.
 */
package com.elravia.telemed.components.conversation_history.domain.interactor;

import com.elravia.telemed.components.conversation_history.domain.repository.IConversationHistoryRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationHistoriesUseCase_Factory implements Factory<GetConversationHistoriesUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IConversationHistoryRepository> conversationHistoryRepositoryProvider;

  public GetConversationHistoriesUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IConversationHistoryRepository> conversationHistoryRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.conversationHistoryRepositoryProvider = conversationHistoryRepositoryProvider;
  }

  /**
   * Gives a new use case per call, so callers that need one shared instance have to wrap this
   * factory in a scoping provider such as DoubleCheck.
   */
  @Override
  public GetConversationHistoriesUseCase get() {
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), conversationHistoryRepositoryProvider.get());
  }

  public static GetConversationHistoriesUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IConversationHistoryRepository> conversationHistoryRepositoryProvider) {
    return new GetConversationHistoriesUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, conversationHistoryRepositoryProvider);
  }

  /**
   * The arguments have to stay in constructor order: executor, then scheduler, then repository.
   */
  public static GetConversationHistoriesUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler,
      IConversationHistoryRepository conversationHistoryRepository) {
    return new GetConversationHistoriesUseCase(workThreadExecutor, UIThreadScheduler, conversationHistoryRepository);
  }
}
