/*
 * Dagger factory that builds a DetailsGalleryScreenVMFactory from a map of ViewModel classes to
 * providers of their instances. get() reads the map from the injected provider on each call and
 * passes it to newInstance, so each call returns a new factory object; create() only wraps the
 * provider and builds nothing yet.
 */
package com.elravia.telemed.components.chat.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DetailsGalleryScreenVMFactory_Factory implements Factory<DetailsGalleryScreenVMFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public DetailsGalleryScreenVMFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public DetailsGalleryScreenVMFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static DetailsGalleryScreenVMFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new DetailsGalleryScreenVMFactory_Factory(viewModelsProvider);
  }

  /**
   * Static path that takes the map directly, for callers that already hold it and need no
   * Provider.
   */
  public static DetailsGalleryScreenVMFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new DetailsGalleryScreenVMFactory(viewModels);
  }
}
