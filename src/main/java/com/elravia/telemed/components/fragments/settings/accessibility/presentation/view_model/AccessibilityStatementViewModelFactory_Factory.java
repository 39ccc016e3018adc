/*
 * Supplies AccessibilityStatementViewModelFactory instances from a Provider of the map that links
 * each ViewModel class to its Provider. Each get() resolves that map and passes it to newInstance,
 * which calls the constructor. create builds this factory around the map provider, and newInstance
 * can be called directly when the map is already at hand.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AccessibilityStatementViewModelFactory_Factory
    implements Factory<AccessibilityStatementViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AccessibilityStatementViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AccessibilityStatementViewModelFactory get() {
    // The map is fetched on every call, and newInstance always constructs a new view model
    // factory, so nothing is cached at this level.
    return newInstance(viewModelsProvider.get());
  }

  public static AccessibilityStatementViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AccessibilityStatementViewModelFactory_Factory(viewModelsProvider);
  }

  public static AccessibilityStatementViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new AccessibilityStatementViewModelFactory(viewModels);
  }
}
