/*
 * Creates AccountViewModel instances from five dependencies: the JWT session manager plus
 * CopyToLocalStorageUseCase, FlowUserUseCase, UpdateUserUseCase and ReduceImageUseCase. The
 * constructor and create only store providers. Each get() call pulls one value from every provider
 * in constructor-argument order and passes them to newInstance, which calls the AccountViewModel
 * constructor. newInstance can also be called directly with ready-made objects, bypassing the
 * providers.
 */
package com.elravia.telemed.components.account.presentation.view_model;

import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.ReduceImageUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.UpdateUserUseCase;
import com.elravia.telemed.core.IJwtSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<IJwtSessionManager> sessionManagerProvider;

  private final Provider<CopyToLocalStorageUseCase> copyToLocalStorageUseCaseProvider;

  private final Provider<FlowUserUseCase> flowUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<ReduceImageUseCase> reduceImageUseCaseProvider;

  public AccountViewModel_Factory(Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<CopyToLocalStorageUseCase> copyToLocalStorageUseCaseProvider,
      Provider<FlowUserUseCase> flowUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ReduceImageUseCase> reduceImageUseCaseProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.copyToLocalStorageUseCaseProvider = copyToLocalStorageUseCaseProvider;
    this.flowUserUseCaseProvider = flowUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.reduceImageUseCaseProvider = reduceImageUseCaseProvider;
  }

  @Override
  public AccountViewModel get() {
    // A new AccountViewModel is built on every call and nothing here caches it. Reusing one
    // instance is up to whoever holds this factory.
    return newInstance(sessionManagerProvider.get(), copyToLocalStorageUseCaseProvider.get(), flowUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), reduceImageUseCaseProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<IJwtSessionManager> sessionManagerProvider,
      Provider<CopyToLocalStorageUseCase> copyToLocalStorageUseCaseProvider,
      Provider<FlowUserUseCase> flowUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ReduceImageUseCase> reduceImageUseCaseProvider) {
    return new AccountViewModel_Factory(sessionManagerProvider, copyToLocalStorageUseCaseProvider, flowUserUseCaseProvider, updateUserUseCaseProvider, reduceImageUseCaseProvider);
  }

  /**
   * Parameter order must stay in step with the AccountViewModel constructor. All five types
   * differ, so a mismatch fails to compile rather than silently swapping values.
   */
  public static AccountViewModel newInstance(IJwtSessionManager sessionManager,
      CopyToLocalStorageUseCase copyToLocalStorageUseCase, FlowUserUseCase flowUserUseCase,
      UpdateUserUseCase updateUserUseCase, ReduceImageUseCase reduceImageUseCase) {
    return new AccountViewModel(sessionManager, copyToLocalStorageUseCase, flowUserUseCase, updateUserUseCase, reduceImageUseCase);
  }
}
