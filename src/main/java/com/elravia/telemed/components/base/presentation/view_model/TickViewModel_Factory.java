/*
 * Builds TickViewModel instances from a TickTimeUseCase and a TimeMapper, each supplied by a
 * Provider. create() captures the two providers, get() resolves both and delegates to newInstance,
 * and newInstance calls the constructor with the use case first and the mapper second.
 */
package com.elravia.telemed.components.base.presentation.view_model;

import com.elravia.telemed.components.base.domain.interactor.TickTimeUseCase;
import com.elravia.telemed.components.base.presentation.mapper.TimeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TickViewModel_Factory implements Factory<TickViewModel> {
  private final Provider<TickTimeUseCase> tickTimeUseCaseProvider;

  private final Provider<TimeMapper> timeMapperProvider;

  public TickViewModel_Factory(Provider<TickTimeUseCase> tickTimeUseCaseProvider,
      Provider<TimeMapper> timeMapperProvider) {
    this.tickTimeUseCaseProvider = tickTimeUseCaseProvider;
    this.timeMapperProvider = timeMapperProvider;
  }

  // Each call resolves both providers again, use case first, so the view model gets whatever
  // instances those bindings yield at that moment.
  @Override
  public TickViewModel get() {
    return newInstance(tickTimeUseCaseProvider.get(), timeMapperProvider.get());
  }

  public static TickViewModel_Factory create(Provider<TickTimeUseCase> tickTimeUseCaseProvider,
      Provider<TimeMapper> timeMapperProvider) {
    return new TickViewModel_Factory(tickTimeUseCaseProvider, timeMapperProvider);
  }

  public static TickViewModel newInstance(TickTimeUseCase tickTimeUseCase, TimeMapper timeMapper) {
    return new TickViewModel(tickTimeUseCase, timeMapper);
  }
}
