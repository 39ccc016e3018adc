/*
 * Creates AvailabilityCalendarViewModel instances for Dagger, supplying the single use case the
 * view model needs. create() wraps a use-case provider, get() resolves it and delegates to
 * newInstance, and newInstance can be called directly when a use case is already at hand.
 */
package com.elravia.telemed.components.availability_calendar.presentation.view_model;

import com.elravia.telemed.components.availability_calendar.domain.interactor.GetAvailabilityCalendarDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvailabilityCalendarViewModel_Factory implements Factory<AvailabilityCalendarViewModel> {
  private final Provider<GetAvailabilityCalendarDataUseCase> getAvailabilityCalendarDataUseCaseProvider;

  public AvailabilityCalendarViewModel_Factory(
      Provider<GetAvailabilityCalendarDataUseCase> getAvailabilityCalendarDataUseCaseProvider) {
    this.getAvailabilityCalendarDataUseCaseProvider = getAvailabilityCalendarDataUseCaseProvider;
  }

  // Resolves the use case on every call and constructs a fresh view model, so two calls give two
  // view models even if the provider returns the same use case.
  @Override
  public AvailabilityCalendarViewModel get() {
    return newInstance(getAvailabilityCalendarDataUseCaseProvider.get());
  }

  public static AvailabilityCalendarViewModel_Factory create(
      Provider<GetAvailabilityCalendarDataUseCase> getAvailabilityCalendarDataUseCaseProvider) {
    return new AvailabilityCalendarViewModel_Factory(getAvailabilityCalendarDataUseCaseProvider);
  }

  public static AvailabilityCalendarViewModel newInstance(
      GetAvailabilityCalendarDataUseCase getAvailabilityCalendarDataUseCase) {
    return new AvailabilityCalendarViewModel(getAvailabilityCalendarDataUseCase);
  }
}
