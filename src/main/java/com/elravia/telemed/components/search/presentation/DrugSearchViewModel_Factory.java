/*
 * Builds a new DrugSearchViewModel on every get(), taking the drug Searcher from the held
 * provider, which decides whether that searcher is shared.
 */
package com.elravia.telemed.components.search.presentation;

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel;
import com.elravia.telemed.components.search.Searcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrugSearchViewModel_Factory implements Factory<DrugSearchViewModel> {
  private final Provider<Searcher<DrugModel>> drugSearcherProvider;

  public DrugSearchViewModel_Factory(
      Provider<Searcher<DrugModel>> drugSearcherProvider
  ) {
    this.drugSearcherProvider = drugSearcherProvider;
  }

  @Override
  public DrugSearchViewModel get() {
    // The searcher is requested on each call rather than at construction, so creating the factory
    // does no work.
    return newInstance(drugSearcherProvider.get());
  }

  public static DrugSearchViewModel_Factory create(Provider<Searcher<DrugModel>> drugSearcherProvider) {
    return new DrugSearchViewModel_Factory(drugSearcherProvider);
  }

  public static DrugSearchViewModel newInstance(Searcher<DrugModel> drugSearcher) {
    return new DrugSearchViewModel(drugSearcher);
  }
}
