/*
 * Builds AppointmentsHostScreenViewModelFactory from a map of ViewModel class to a provider of
 * ViewModel, the same shape the queues factory takes; the two differ only in the type they build.
 * get() fetches the map on each call and passes it to newInstance, which calls the constructor.
 * The providers inside the map are left untouched here.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AppointmentsHostScreenViewModelFactory_Factory implements Factory<AppointmentsHostScreenViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AppointmentsHostScreenViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AppointmentsHostScreenViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static AppointmentsHostScreenViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AppointmentsHostScreenViewModelFactory_Factory(viewModelsProvider);
  }

  public static AppointmentsHostScreenViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new AppointmentsHostScreenViewModelFactory(viewModels);
  }
}
