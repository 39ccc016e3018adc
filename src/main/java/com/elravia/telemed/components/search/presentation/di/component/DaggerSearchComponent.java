/*
 * Wires the drug search screen. The provider chain runs from an Algolia client and an index name,
 * through the Yarpa searcher and the drug searcher built from it, to DrugSearchViewModel. The
 * constructor builds that chain once in initialize, and later injections share it. inject gives
 * SearchActivity a ViewModelFactory keyed by the view model class. The Builder supplies default
 * modules for any left unset.
 */
package com.elravia.telemed.components.search.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.algolia.search.saas.Client;
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel;
import com.elravia.telemed.components.search.Searcher;
import com.elravia.telemed.components.search.presentation.DrugSearchViewModel;
import com.elravia.telemed.components.search.presentation.DrugSearchViewModel_Factory;
import com.elravia.telemed.components.search.presentation.SearchActivity;
import com.elravia.telemed.components.search.presentation.SearchActivity_MembersInjector;
import com.elravia.telemed.components.search.presentation.di.module.AlgoliaModule;
import com.elravia.telemed.components.search.presentation.di.module.AlgoliaModule_IndexNameFactory;
import com.elravia.telemed.components.search.presentation.di.module.AlgoliaModule_ProvideAlgoliaClientFactory;
import com.elravia.telemed.components.search.presentation.di.module.SearchModule;
import com.elravia.telemed.components.search.presentation.di.module.SearchModule_ProvideDrugSearcherFactory;
import com.elravia.telemed.components.search.presentation.di.module.SearchModule_ProvideYarpaDrugSearcherFactory;
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<Client> provideAlgoliaClientProvider;

  private Provider<String> indexNameProvider;

  private Provider<Searcher<DrugModel>> provideYarpaDrugSearcherProvider;

  private Provider<Searcher<DrugModel>> provideDrugSearcherProvider;

  private Provider<DrugSearchViewModel> drugSearchViewModelProvider;

  private DaggerSearchComponent(SearchModule searchModuleParam,
      AlgoliaModule algoliaModuleParam) {
    initialize(searchModuleParam, algoliaModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static SearchComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(

      ) {
    // One-entry map, so DrugSearchViewModel is the only class that can be looked up. The raw
    // Provider cast fits the typed provider into the Provider<ViewModel> slot.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DrugSearchViewModel.class, (Provider) drugSearchViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    // Each call builds a new map and factory, but both use the same providers created in
    // initialize.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchModule searchModuleParam,
      final AlgoliaModule algoliaModuleParam) {
    // DoubleCheck caches the first result, so each component holds one client, one Yarpa searcher
    // and one drug searcher. The index name and view model are not cached, so every get() yields a
    // new view model.
    this.provideAlgoliaClientProvider = DoubleCheck.provider(AlgoliaModule_ProvideAlgoliaClientFactory.create(algoliaModuleParam));
    this.indexNameProvider = AlgoliaModule_IndexNameFactory.create(algoliaModuleParam);
    // Order matters: each factory receives fields assigned on earlier lines, and reordering would
    // hand it a still-null provider.
    this.provideYarpaDrugSearcherProvider = DoubleCheck.provider(SearchModule_ProvideYarpaDrugSearcherFactory.create(searchModuleParam, provideAlgoliaClientProvider, indexNameProvider));
    this.provideDrugSearcherProvider = DoubleCheck.provider(SearchModule_ProvideDrugSearcherFactory.create(searchModuleParam, provideYarpaDrugSearcherProvider));
    this.drugSearchViewModelProvider = DrugSearchViewModel_Factory.create(provideDrugSearcherProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // The ViewModelFactory is created per injection rather than stored, so each activity gets its
    // own instance.
    SearchActivity_MembersInjector.injectFactory(instance, viewModelFactory());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AlgoliaModule algoliaModule;

    private Builder() {
    }

    public Builder searchModule(SearchModule searchModule) {
      // checkNotNull rejects null, so a module can be left unset but never cleared once set.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder algoliaModule(AlgoliaModule algoliaModule) {
      this.algoliaModule = Preconditions.checkNotNull(algoliaModule);
      return this;
    }

    public SearchComponent build() {
      // Unset modules fall back to no-argument instances, which is what lets create() work with no
      // setup.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (algoliaModule == null) {
        this.algoliaModule = new AlgoliaModule();
      }
      return new DaggerSearchComponent(searchModule, algoliaModule);
    }
  }
}
