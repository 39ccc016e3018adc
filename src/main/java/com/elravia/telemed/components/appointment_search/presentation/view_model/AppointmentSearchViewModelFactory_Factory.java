/*
 * Dagger Factory that builds an AppointmentSearchViewModelFactory from a map linking each
 * ViewModel class to a Provider of that ViewModel.
 */
package com.elravia.telemed.components.appointment_search.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AppointmentSearchViewModelFactory_Factory implements Factory<AppointmentSearchViewModelFactory> {
  /**
   * Held as a Provider rather than as the map itself, so the map is requested only when get()
   * runs, not when this factory is constructed.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AppointmentSearchViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AppointmentSearchViewModelFactory get() {
    // Each call fetches the map again and builds a new AppointmentSearchViewModelFactory around
    // it.
    return newInstance(viewModelsProvider.get());
  }

  public static AppointmentSearchViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AppointmentSearchViewModelFactory_Factory(viewModelsProvider);
  }

  public static AppointmentSearchViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new AppointmentSearchViewModelFactory(viewModels);
  }
}
