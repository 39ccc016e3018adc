/*
 * Builds an AccountViewModelFactory from a map of ViewModel classes to ViewModel providers,
 * reading that map from the held provider on each get() call.
 */
package com.elravia.telemed.components.account.presentation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AccountViewModelFactory_Factory implements Factory<AccountViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public AccountViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static AccountViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new AccountViewModelFactory_Factory(viewModelsProvider);
  }

  public static AccountViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // The map is passed straight to the constructor. No provider inside it is called here, so
    // building the factory creates no view model.
    return new AccountViewModelFactory(viewModels);
  }
}
