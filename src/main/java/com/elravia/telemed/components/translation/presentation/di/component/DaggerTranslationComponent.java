/*
 * Wires the translation repository graph from an AppComponentApi. The Builder requires that
 * dependency, the private constructor runs initialize once, and initialize chains providers from
 * network access up to the repository. The network provider and Apollo operation factory come from
 * the parent API. The API, remote data store, data store factory and repository are each wrapped
 * in DoubleCheck, so one component instance hands out one shared object of each.
 * translationRepository() is how callers reach the result.
 */
package com.elravia.telemed.components.translation.presentation.di.component;

import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.translation.data.TranslationRepository;
import com.elravia.telemed.components.translation.data.TranslationRepository_Factory;
import com.elravia.telemed.components.translation.data.mapper.TranslationApiModelMapper_Factory;
import com.elravia.telemed.components.translation.data.mapper.graph_ql.GetTranslationsQueryMapper_Factory;
import com.elravia.telemed.components.translation.data.network.ITranslationApi;
import com.elravia.telemed.components.translation.data.network.TranslationApi;
import com.elravia.telemed.components.translation.data.network.TranslationApi_Factory;
import com.elravia.telemed.components.translation.data.source.ITranslationDataStore;
import com.elravia.telemed.components.translation.data.source.RemoteTranslationDataStore;
import com.elravia.telemed.components.translation.data.source.RemoteTranslationDataStore_Factory;
import com.elravia.telemed.components.translation.data.source.TranslationDataStoreFactory;
import com.elravia.telemed.components.translation.data.source.TranslationDataStoreFactory_Factory;
import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTranslationComponent extends TranslationComponent {
  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<TranslationApi> translationApiProvider;

  private Provider<ITranslationApi> bindApiProvider;

  private Provider<RemoteTranslationDataStore> remoteTranslationDataStoreProvider;

  private Provider<ITranslationDataStore> bindRemoteDataStoreProvider;

  private Provider<TranslationDataStoreFactory> translationDataStoreFactoryProvider;

  private Provider<TranslationRepository> translationRepositoryProvider;

  private Provider<ITranslationRepository> bindRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * parent API is set.
   */
  private DaggerTranslationComponent(AppComponentApi appComponentApiParam) {

    initialize(appComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam) {
        // These adapters query the parent API on each get instead of capturing values now.
        this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
        this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactory(appComponentApiParam);
        // Order matters because each field is built from fields assigned above it, and reordering
        // would pass null providers into the factories. TranslationApi is unscoped on its own and
        // is scoped through bindApiProvider.
        this.translationApiProvider = TranslationApi_Factory.create(networkProvider, apolloOperationFactoryProvider, GetTranslationsQueryMapper_Factory.create());
        // DoubleCheck memoizes the first get() result in a thread-safe way, and the raw Provider
        // cast fits the TranslationApi provider to the ITranslationApi field.
        // RemoteTranslationDataStore therefore always receives the same API instance within this
        // component.
        this.bindApiProvider = DoubleCheck.provider((Provider) translationApiProvider);
        this.remoteTranslationDataStoreProvider = RemoteTranslationDataStore_Factory.create(bindApiProvider);
        this.bindRemoteDataStoreProvider = DoubleCheck.provider((Provider) remoteTranslationDataStoreProvider);
        // networkProvider is reused here, so TranslationApi and the data store factory read the
        // same parent adapter.
        this.translationDataStoreFactoryProvider = DoubleCheck.provider(TranslationDataStoreFactory_Factory.create(bindRemoteDataStoreProvider, networkProvider));
        this.translationRepositoryProvider = TranslationRepository_Factory.create(translationDataStoreFactoryProvider, TranslationApiModelMapper_Factory.create());
        // Because the repository is memoized, every translationRepository() call on this component
        // returns one object, built on first use.
        this.bindRepositoryProvider = DoubleCheck.provider((Provider) translationRepositoryProvider);
  }

  @Override
  public ITranslationRepository translationRepository() {
    // The first call constructs the whole chain, and later calls return the cached repository.
    return bindRepositoryProvider.get();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      // Rejects null at once, so a missing parent fails at this setter and not later in the graph.
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public TranslationComponent build() {
      // Throws if appComponentApi() was never called, since every provider in initialize depends
      // on it.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerTranslationComponent(appComponentApi);
    }
  }

  private static class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      // Fails with a component-specific null error if the parent API returns null.
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  private static class AppComponentApiApolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }
}
