/*
 * Supplies AppointmentCountViewModel built from a FlowAppointmentCountUseCase, whereas the variant
 * with suffix 2 takes a GetAppointmentCountUseCase instead. The provider is held in a field and
 * read only when get() runs, so the use case is resolved at that moment rather than when the
 * factory is created.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowAppointmentCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentCountViewModel_Factory implements Factory<AppointmentCountViewModel> {
  private final Provider<FlowAppointmentCountUseCase> flowAppointmentCountUseCaseProvider;

  public AppointmentCountViewModel_Factory(
      Provider<FlowAppointmentCountUseCase> flowAppointmentCountUseCaseProvider) {
    this.flowAppointmentCountUseCaseProvider = flowAppointmentCountUseCaseProvider;
  }

  @Override
  public AppointmentCountViewModel get() {
    return newInstance(flowAppointmentCountUseCaseProvider.get());
  }

  public static AppointmentCountViewModel_Factory create(
      Provider<FlowAppointmentCountUseCase> flowAppointmentCountUseCaseProvider) {
    return new AppointmentCountViewModel_Factory(flowAppointmentCountUseCaseProvider);
  }

  /**
   * Only calls the constructor, so each call yields a separate view model instance.
   */
  public static AppointmentCountViewModel newInstance(
      FlowAppointmentCountUseCase flowAppointmentCountUseCase) {
    return new AppointmentCountViewModel(flowAppointmentCountUseCase);
  }
}
