/*
 * Dagger factory for UpdateConversationUseCase. It pairs the usual work executor and UI scheduler
 * with an IConversationRepository instead of the video manager used by the switch use cases.
 * create() captures the providers. get() resolves them and calls newInstance(), which constructs
 * the use case and can also be called directly with ready values.
 */
package com.elravia.telemed.components.conversations.domain.interactor;

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateConversationUseCase_Factory implements Factory<UpdateConversationUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<IConversationRepository> conversationRepositoryProvider;

  public UpdateConversationUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IConversationRepository> conversationRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public UpdateConversationUseCase get() {
    // A fresh use case is returned per call. Whether the same repository is shared depends on the
    // scoping of the provider passed in, for example a DoubleCheck wrapper in the calling
    // component.
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), conversationRepositoryProvider.get());
  }

  public static UpdateConversationUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<IConversationRepository> conversationRepositoryProvider) {
    return new UpdateConversationUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, conversationRepositoryProvider);
  }

  public static UpdateConversationUseCase newInstance(WorkThreadExecutor workThreadExecutor,
      UIThreadScheduler uIThreadScheduler, IConversationRepository conversationRepository) {
    // The constructor takes the executor, the scheduler and then the repository, in that order.
    return new UpdateConversationUseCase(workThreadExecutor, uIThreadScheduler, conversationRepository);
  }
}
