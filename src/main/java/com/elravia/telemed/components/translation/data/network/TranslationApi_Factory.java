/*
 * Builds TranslationApi objects from a NetworkProvider, an ApolloOperationFactory and a
 * GetTranslationsQueryMapper. The constructor or create() keeps one provider per dependency. get()
 * resolves all three and passes them, in that order, to newInstance, which calls the
 * TranslationApi constructor.
 */
package com.elravia.telemed.components.translation.data.network;

import com.elravia.telemed.components.translation.data.mapper.graph_ql.GetTranslationsQueryMapper;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationApi_Factory implements Factory<TranslationApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private final Provider<GetTranslationsQueryMapper> getTranslationsQueryMapperProvider;

  public TranslationApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider,
      Provider<GetTranslationsQueryMapper> getTranslationsQueryMapperProvider) {
    this.networkProvider = networkProvider;
    this.apolloOperationFactoryProvider = apolloOperationFactoryProvider;
    this.getTranslationsQueryMapperProvider = getTranslationsQueryMapperProvider;
  }

  @Override
  public TranslationApi get() {
    return newInstance(networkProvider.get(), apolloOperationFactoryProvider.get(), getTranslationsQueryMapperProvider.get());
  }

  public static TranslationApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider,
      Provider<GetTranslationsQueryMapper> getTranslationsQueryMapperProvider) {
    return new TranslationApi_Factory(networkProvider, apolloOperationFactoryProvider, getTranslationsQueryMapperProvider);
  }

  /**
   * Lets callers that already hold the three values build a TranslationApi without going through
   * providers.
   */
  public static TranslationApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory apolloOperationFactory,
      GetTranslationsQueryMapper getTranslationsQueryMapper) {
    return new TranslationApi(networkProvider, apolloOperationFactory, getTranslationsQueryMapper);
  }
}
