/*
 * Produces one map from ViewModel class to assisted saved-state factory. It takes one map from
 * each of two providers and leaves the merge to
 * ChatViewModelModule.Companion.provideAssistanceFactories. get() resolves both maps at call time.
 * The static provideAssistanceFactories wrapper passes the result through
 * Preconditions.checkNotNullFromProvides, so this factory never hands null to its consumers.
 */
package com.elravia.telemed.patient.chat.presentation.di.module;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory implements Factory<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> {
  /**
   * Both fields hold providers of the same map type. Only their position in the call tells the
   * chat map apart from the appointment-group map.
   */
  private final Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> chatMapsProvider;

  private final Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider;

  public ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory(
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> chatMapsProvider,
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider) {
    this.chatMapsProvider = chatMapsProvider;
    this.patientAppointmentGroupMapsProvider = patientAppointmentGroupMapsProvider;
  }

  @Override
  public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> get() {
    // The chat map is always passed first and the appointment-group map second. How keys present
    // in both maps are resolved is decided by the companion method, not here.
    return provideAssistanceFactories(chatMapsProvider.get(), patientAppointmentGroupMapsProvider.get());
  }

  public static ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory create(
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> chatMapsProvider,
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> patientAppointmentGroupMapsProvider) {
    return new ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory(chatMapsProvider, patientAppointmentGroupMapsProvider);
  }

  public static Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> provideAssistanceFactories(
      Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> chatMaps,
      Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> patientAppointmentGroupMaps) {
    // If the companion method returns null, this throws a NullPointerException rather than passing
    // null into the injection graph.
    return Preconditions.checkNotNullFromProvides(ChatViewModelModule.Companion.provideAssistanceFactories(chatMaps, patientAppointmentGroupMaps));
  }
}
