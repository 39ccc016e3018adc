/*
 * Builds SessionViewModelFactory objects from a provider of a map that links ViewModel classes to
 * ViewModel providers. The constructor or create stores that provider, and each get call reads the
 * map from it and passes it to newInstance, which constructs the factory.
 */
package com.elravia.telemed.components.session.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SessionViewModelFactory_Factory implements
    Factory<SessionViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>,
      Provider<ViewModel>>> viewModelsProvider;

  public SessionViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  /**
   * The map provider is asked again on every call, so whether successive factories share one map
   * depends on that provider, not on this class.
   */
  @Override
  public SessionViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static SessionViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new SessionViewModelFactory_Factory(viewModelsProvider);
  }

  public static SessionViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new SessionViewModelFactory(viewModels);
  }
}
