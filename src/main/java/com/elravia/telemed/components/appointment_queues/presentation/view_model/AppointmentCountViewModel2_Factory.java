/*
 * Supplies AppointmentCountViewModel2, built from one GetAppointmentCountUseCase that comes from
 * the appointment_push domain package. get() reads the provider only when it is called and passes
 * the value to newInstance, which just calls the constructor, so each get() returns a new view
 * model.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentCountViewModel2_Factory implements Factory<AppointmentCountViewModel2> {
  private final Provider<GetAppointmentCountUseCase> getAppointmentCountUseCaseProvider;

  public AppointmentCountViewModel2_Factory(
      Provider<GetAppointmentCountUseCase> getAppointmentCountUseCaseProvider) {
    this.getAppointmentCountUseCaseProvider = getAppointmentCountUseCaseProvider;
  }

  @Override
  public AppointmentCountViewModel2 get() {
    return newInstance(getAppointmentCountUseCaseProvider.get());
  }

  public static AppointmentCountViewModel2_Factory create(
      Provider<GetAppointmentCountUseCase> getAppointmentCountUseCaseProvider) {
    return new AppointmentCountViewModel2_Factory(getAppointmentCountUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the view model without any provider.
   */
  public static AppointmentCountViewModel2 newInstance(
      GetAppointmentCountUseCase getAppointmentCountUseCase) {
    return new AppointmentCountViewModel2(getAppointmentCountUseCase);
  }
}
