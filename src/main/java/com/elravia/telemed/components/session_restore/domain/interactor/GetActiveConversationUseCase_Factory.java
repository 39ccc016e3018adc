/*
 * Produces GetActiveConversationUseCase objects from three providers: a WorkThreadExecutor, a
 * UIThreadScheduler and an ISessionRestoreRepository. The fields hold the providers given to the
 * constructor or to create. get resolves each one and passes the results to newInstance, which
 * constructs the use case with them in that order.
 */
package com.elravia.telemed.components.session_restore.domain.interactor;

import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveConversationUseCase_Factory implements
    Factory<GetActiveConversationUseCase> {
  private final Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private final Provider<UIThreadScheduler> uIThreadSchedulerProvider;

  private final Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider;

  public GetActiveConversationUseCase_Factory(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider) {
    this.workThreadExecutorProvider = workThreadExecutorProvider;
    this.uIThreadSchedulerProvider = uIThreadSchedulerProvider;
    this.sessionRestoreRepositoryProvider = sessionRestoreRepositoryProvider;
  }

  /**
   * The executor is resolved first, then the scheduler, then the repository, and each get call
   * builds a separate use case.
   */
  @Override
  public GetActiveConversationUseCase get() {
    return newInstance(workThreadExecutorProvider.get(), uIThreadSchedulerProvider.get(), sessionRestoreRepositoryProvider.get());
  }

  public static GetActiveConversationUseCase_Factory create(
      Provider<WorkThreadExecutor> workThreadExecutorProvider,
      Provider<UIThreadScheduler> uIThreadSchedulerProvider,
      Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider) {
    return new GetActiveConversationUseCase_Factory(workThreadExecutorProvider, uIThreadSchedulerProvider, sessionRestoreRepositoryProvider);
  }

  /**
   * The parameter named UIThreadScheduler shares its type's name. Inside this method, Java
   * resolves that name to the parameter, so the parameter's value is what reaches the constructor.
   */
  public static GetActiveConversationUseCase newInstance(
      WorkThreadExecutor workThreadExecutor, UIThreadScheduler UIThreadScheduler,
      ISessionRestoreRepository sessionRestoreRepository) {
    return new GetActiveConversationUseCase(workThreadExecutor, UIThreadScheduler, sessionRestoreRepository);
  }
}
