/*
 * Supplies LoginViewModelFactory objects to Dagger. get resolves a single map from view model
 * classes to view model providers, then passes it to newInstance, which calls the
 * LoginViewModelFactory constructor.
 */
package com.elravia.telemed.components.login.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
  /**
   * The map's values are providers, not view models, so resolving the map builds no view model.
   * The key type limits entries to subclasses of ViewModel.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public LoginViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static LoginViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new LoginViewModelFactory_Factory(viewModelsProvider);
  }

  public static LoginViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new LoginViewModelFactory(viewModels);
  }
}
