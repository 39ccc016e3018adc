/*
 * Produces the drug Searcher by taking a Searcher from the delegate provider and passing it to
 * SearchModule.provideDrugSearcher. In DaggerSearchComponent that delegate is the Yarpa searcher.
 */
package com.elravia.telemed.components.search.presentation.di.module;

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel;
import com.elravia.telemed.components.search.Searcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideDrugSearcherFactory implements Factory<Searcher<DrugModel>> {
  private final SearchModule module;

  /**
   * Read only inside get(), so the delegate searcher is not obtained until a drug searcher is
   * first requested.
   */
  private final Provider<Searcher<DrugModel>> delegateProvider;

  public SearchModule_ProvideDrugSearcherFactory(SearchModule module,
      Provider<Searcher<DrugModel>> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public Searcher<DrugModel> get() {
    return provideDrugSearcher(module, delegateProvider.get());
  }

  public static SearchModule_ProvideDrugSearcherFactory create(SearchModule module,
      Provider<Searcher<DrugModel>> delegateProvider) {
    return new SearchModule_ProvideDrugSearcherFactory(module, delegateProvider);
  }

  public static Searcher<DrugModel> provideDrugSearcher(SearchModule instance,
      Searcher<DrugModel> delegate) {
    // A null result from the module fails here with NullPointerException rather than reaching the
    // view model.
    return Preconditions.checkNotNullFromProvides(instance.provideDrugSearcher(delegate));
  }
}
