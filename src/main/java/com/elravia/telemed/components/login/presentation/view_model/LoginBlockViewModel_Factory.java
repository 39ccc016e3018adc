/*
 * Supplies LoginBlockViewModel objects from a BlockTickTimeUseCase provider and a TimeMapper
 * provider. get resolves both, in that order, and passes them to newInstance, which calls the
 * constructor. Unlike most factories in this package, no LoginContext is involved.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import com.elravia.telemed.components.login.domain.interactor.BlockTickTimeUseCase;
import com.elravia.telemed.components.login.presentation.mapper.TimeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBlockViewModel_Factory implements Factory<LoginBlockViewModel> {
  private final Provider<BlockTickTimeUseCase> tickTimeUseCaseProvider;

  private final Provider<TimeMapper> timeMapperProvider;

  public LoginBlockViewModel_Factory(Provider<BlockTickTimeUseCase> tickTimeUseCaseProvider,
      Provider<TimeMapper> timeMapperProvider) {
    this.tickTimeUseCaseProvider = tickTimeUseCaseProvider;
    this.timeMapperProvider = timeMapperProvider;
  }

  @Override
  public LoginBlockViewModel get() {
    // Both providers are queried on every call, so the view model receives whatever instances
    // their scoping produces.
    return newInstance(tickTimeUseCaseProvider.get(), timeMapperProvider.get());
  }

  public static LoginBlockViewModel_Factory create(
      Provider<BlockTickTimeUseCase> tickTimeUseCaseProvider,
      Provider<TimeMapper> timeMapperProvider) {
    // create does the same as the public constructor: it stores the two providers without calling
    // them.
    return new LoginBlockViewModel_Factory(tickTimeUseCaseProvider, timeMapperProvider);
  }

  public static LoginBlockViewModel newInstance(BlockTickTimeUseCase tickTimeUseCase,
      TimeMapper timeMapper) {
    return new LoginBlockViewModel(tickTimeUseCase, timeMapper);
  }
}
