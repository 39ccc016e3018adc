/*
 * Assigns a ViewModelFactory to a SearchActivity's factory field, either from the held provider
 * through injectMembers or directly through the static injectFactory.
 */
package com.elravia.telemed.components.search.presentation;

import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ViewModelFactory> factoryProvider;

  public SearchActivity_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<ViewModelFactory> factoryProvider) {
    return new SearchActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked once per injection, so two activities may receive different factory
    // instances.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SearchActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
