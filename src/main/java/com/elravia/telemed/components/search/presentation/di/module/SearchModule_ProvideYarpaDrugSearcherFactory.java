/*
 * Produces the Yarpa drug Searcher at the start of the searcher chain. On each get() it takes an
 * Algolia Client and an index name from their providers and passes both to
 * SearchModule.provideYarpaDrugSearcher. In DaggerSearchComponent the result feeds the drug
 * searcher factory.
 */
package com.elravia.telemed.components.search.presentation.di.module;

import com.algolia.search.saas.Client;
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel;
import com.elravia.telemed.components.search.Searcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideYarpaDrugSearcherFactory implements Factory<Searcher<DrugModel>> {
  private final SearchModule module;

  private final Provider<Client> algoliaClientProvider;

  private final Provider<String> indexNameProvider;

  public SearchModule_ProvideYarpaDrugSearcherFactory(SearchModule module,
      Provider<Client> algoliaClientProvider, Provider<String> indexNameProvider) {
    this.module = module;
    this.algoliaClientProvider = algoliaClientProvider;
    this.indexNameProvider = indexNameProvider;
  }

  @Override
  public Searcher<DrugModel> get() {
    // Java evaluates arguments left to right, so the client is fetched before the index name. Each
    // provider is asked once per call.
    return provideYarpaDrugSearcher(module, algoliaClientProvider.get(), indexNameProvider.get());
  }

  public static SearchModule_ProvideYarpaDrugSearcherFactory create(SearchModule module,
      Provider<Client> algoliaClientProvider, Provider<String> indexNameProvider) {
    return new SearchModule_ProvideYarpaDrugSearcherFactory(module, algoliaClientProvider, indexNameProvider);
  }

  public static Searcher<DrugModel> provideYarpaDrugSearcher(SearchModule instance,
      Client algoliaClient, String indexName) {
    // A null searcher from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideYarpaDrugSearcher(algoliaClient, indexName));
  }
}
