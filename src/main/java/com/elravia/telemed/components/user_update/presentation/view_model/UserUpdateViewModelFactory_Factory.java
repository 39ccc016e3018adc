/*
 * Creates UserUpdateViewModelFactory from a map that binds ViewModel classes to providers of their
 * instances. get() resolves the map provider each time and hands the map to the constructor.
 */
package com.elravia.telemed.components.user_update.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class UserUpdateViewModelFactory_Factory implements Factory<UserUpdateViewModelFactory> {
  /**
   * The map values stay Providers, so resolving this map creates no ViewModel. Each ViewModel is
   * built only when its own Provider is asked.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public UserUpdateViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public UserUpdateViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static UserUpdateViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new UserUpdateViewModelFactory_Factory(viewModelsProvider);
  }

  public static UserUpdateViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new UserUpdateViewModelFactory(viewModels);
  }
}
