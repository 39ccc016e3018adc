/*
 * Provider that builds the incoming-call view-model factory map by passing the map from an
 * upstream provider through IncomingCallModule.Companion.provideAssistanceFactories. get reads the
 * upstream provider and calls the module method on every call, with no caching. Callers that need
 * a single instance wrap it, as DaggerIncomingCallComponent does with DoubleCheck. The static
 * provideAssistanceFactories lets code call the module method without creating a factory object.
 */
package com.elravia.telemed.patient.incoming_call.presentation.di.module;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory implements Factory<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> {
  /**
   * Source of the appointment-group map that the module method receives as its only input.
   */
  private final Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider;

  public IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory(Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider) {
    this.patientAppointmentGroupMapsProvider = patientAppointmentGroupMapsProvider;
  }

  @Override
  public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> get() {
    // Each call produces a fresh module result, so two gets can return different map objects.
    return provideAssistanceFactories(patientAppointmentGroupMapsProvider.get());
  }

  public static IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory create(Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider) {
    return new IncomingCallModule_Companion_ProvideAssistanceFactoriesFactory(patientAppointmentGroupMapsProvider);
  }

  public static Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> provideAssistanceFactories(Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> patientAppointmentGroupMaps) {
    // A null result from the module method throws NullPointerException here, so callers never
    // receive a null map.
    return Preconditions.checkNotNullFromProvides(IncomingCallModule.Companion.provideAssistanceFactories(patientAppointmentGroupMaps));
  }
}
