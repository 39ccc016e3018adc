/*
 * Dagger factory that builds InjectingViewModelFactory from a map of ViewModel classes to their
 * assisted saved-state factories. The map is held as a Provider and read only inside get(), so
 * each get() call resolves it anew and returns a new InjectingViewModelFactory.
 */
package com.elravia.telemed.core.base.presentation.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class InjectingViewModelFactory_Factory implements Factory<InjectingViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> assistedFactoriesProvider;

  public InjectingViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> assistedFactoriesProvider) {
    this.assistedFactoriesProvider = assistedFactoriesProvider;
  }

  @Override
  public InjectingViewModelFactory get() {
    return newInstance(assistedFactoriesProvider.get());
  }

  public static InjectingViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> assistedFactoriesProvider) {
    return new InjectingViewModelFactory_Factory(assistedFactoriesProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold the map.
   */
  public static InjectingViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> assistedFactories) {
    return new InjectingViewModelFactory(assistedFactories);
  }
}
