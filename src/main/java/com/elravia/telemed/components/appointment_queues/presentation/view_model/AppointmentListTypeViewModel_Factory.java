/*
 * Builds AppointmentListTypeViewModel from two use cases, SetListTypeUseCase and
 * FlowListTypeUseCase. get() takes one value from each provider, the set use case first and the
 * flow use case second, and passes them in that order to newInstance, which calls the constructor
 * and returns a new view model each time.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowListTypeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.SetListTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentListTypeViewModel_Factory implements Factory<AppointmentListTypeViewModel> {
  private final Provider<SetListTypeUseCase> setListTypeUseCaseProvider;

  private final Provider<FlowListTypeUseCase> flowListTypeUseCaseProvider;

  public AppointmentListTypeViewModel_Factory(
      Provider<SetListTypeUseCase> setListTypeUseCaseProvider,
      Provider<FlowListTypeUseCase> flowListTypeUseCaseProvider) {
    this.setListTypeUseCaseProvider = setListTypeUseCaseProvider;
    this.flowListTypeUseCaseProvider = flowListTypeUseCaseProvider;
  }

  @Override
  public AppointmentListTypeViewModel get() {
    return newInstance(setListTypeUseCaseProvider.get(), flowListTypeUseCaseProvider.get());
  }

  public static AppointmentListTypeViewModel_Factory create(
      Provider<SetListTypeUseCase> setListTypeUseCaseProvider,
      Provider<FlowListTypeUseCase> flowListTypeUseCaseProvider) {
    return new AppointmentListTypeViewModel_Factory(setListTypeUseCaseProvider, flowListTypeUseCaseProvider);
  }

  /**
   * Argument order must match the constructor: set use case first, flow use case second. The two
   * types differ, so a swapped call fails to compile instead of silently mixing them up.
   */
  public static AppointmentListTypeViewModel newInstance(SetListTypeUseCase setListTypeUseCase,
      FlowListTypeUseCase flowListTypeUseCase) {
    return new AppointmentListTypeViewModel(setListTypeUseCase, flowListTypeUseCase);
  }
}
