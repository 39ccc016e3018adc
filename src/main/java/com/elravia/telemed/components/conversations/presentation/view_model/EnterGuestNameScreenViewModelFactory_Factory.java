/*
 * Produces EnterGuestNameScreenViewModelFactory objects from a provider of a map keyed by
 * ViewModel class, each value a provider of that view model. create stores the map provider; each
 * get resolves it and passes the map through newInstance to the constructor, so every get yields a
 * new factory object.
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
public final class EnterGuestNameScreenViewModelFactory_Factory implements Factory<EnterGuestNameScreenViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public EnterGuestNameScreenViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public EnterGuestNameScreenViewModelFactory get() {
    // The map is requested again on every call, so whether two results share one map depends on
    // how the provider is bound.
    return newInstance(viewModelsProvider.get());
  }

  public static EnterGuestNameScreenViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new EnterGuestNameScreenViewModelFactory_Factory(viewModelsProvider);
  }

  public static EnterGuestNameScreenViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new EnterGuestNameScreenViewModelFactory(viewModels);
  }
}
