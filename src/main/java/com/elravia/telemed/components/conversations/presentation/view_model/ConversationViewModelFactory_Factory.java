/*
 * Builds ConversationViewModelFactory objects from a provider of a map that pairs each ViewModel
 * class with a provider for it. create wraps the map provider, and each get call asks it for the
 * map and hands that to newInstance, which calls the constructor.
 */
package com.elravia.telemed.components.conversations.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationViewModelFactory_Factory implements Factory<ConversationViewModelFactory> {
  // Kept as a provider so the map is fetched on each get call, not when this factory is built.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ConversationViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ConversationViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static ConversationViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ConversationViewModelFactory_Factory(viewModelsProvider);
  }

  public static ConversationViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new ConversationViewModelFactory(viewModels);
  }
}
