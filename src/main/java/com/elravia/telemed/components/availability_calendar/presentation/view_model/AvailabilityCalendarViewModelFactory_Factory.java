/*
 * Builds an AvailabilityCalendarViewModelFactory from a map that pairs each ViewModel class with a
 * Provider of that view model. get() asks the outer provider for the map each time and passes it
 * to newInstance, which always calls the constructor, so every get() returns a distinct factory
 * object.
 */
package com.elravia.telemed.components.availability_calendar.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvailabilityCalendarViewModelFactory_Factory implements Factory<AvailabilityCalendarViewModelFactory> {
  // Yields the whole class-to-provider map, so the factory receives providers rather than built
  // view models.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AvailabilityCalendarViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AvailabilityCalendarViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static AvailabilityCalendarViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AvailabilityCalendarViewModelFactory_Factory(viewModelsProvider);
  }

  public static AvailabilityCalendarViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new AvailabilityCalendarViewModelFactory(viewModels);
  }
}
