/*
 * Fills the CalendarFragment's view-model factory field from a Dagger Provider. injectMembers
 * takes one factory from the provider and hands it to the static setter, which can also be called
 * on its own with a ready-made factory. The fragment has to be injected before it reads that
 * field, which is written directly rather than through a setter.
 */
package com.elravia.telemed.components.availability_calendar.presentation.view;

import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  // Queried once per injectMembers call, so each injected fragment receives whatever the provider
  // yields at that moment.
  private final Provider<AvailabilityCalendarViewModelFactory> availabilityCalendarViewModelFactoryProvider;

  public CalendarFragment_MembersInjector(
      Provider<AvailabilityCalendarViewModelFactory> availabilityCalendarViewModelFactoryProvider) {
    this.availabilityCalendarViewModelFactoryProvider = availabilityCalendarViewModelFactoryProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<AvailabilityCalendarViewModelFactory> availabilityCalendarViewModelFactoryProvider) {
    return new CalendarFragment_MembersInjector(availabilityCalendarViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectAvailabilityCalendarViewModelFactory(instance, availabilityCalendarViewModelFactoryProvider.get());
  }

  public static void injectAvailabilityCalendarViewModelFactory(CalendarFragment instance,
      AvailabilityCalendarViewModelFactory availabilityCalendarViewModelFactory) {
    instance.availabilityCalendarViewModelFactory = availabilityCalendarViewModelFactory;
  }
}
