/*
 * Builds AppointmentQueuesViewModelFactory from a map keyed by ViewModel class, where each value
 * is a provider of ViewModel. get() resolves the whole map once per call and hands it unchanged to
 * the constructor. The providers inside the map are not called here, so building this factory
 * creates no view model.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AppointmentQueuesViewModelFactory_Factory implements Factory<AppointmentQueuesViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AppointmentQueuesViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AppointmentQueuesViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static AppointmentQueuesViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AppointmentQueuesViewModelFactory_Factory(viewModelsProvider);
  }

  public static AppointmentQueuesViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new AppointmentQueuesViewModelFactory(viewModels);
  }
}
