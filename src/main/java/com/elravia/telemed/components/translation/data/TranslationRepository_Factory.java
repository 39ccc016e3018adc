/*
 * Builds TranslationRepository objects from a TranslationDataStoreFactory and a
 * TranslationApiModelMapper, both taken from providers. get() resolves the two providers and
 * passes the results to newInstance, which calls the repository constructor. create() and
 * newInstance are static routes to the same wiring for callers that hold providers or plain
 * values.
 */
package com.elravia.telemed.components.translation.data;

import com.elravia.telemed.components.translation.data.mapper.TranslationApiModelMapper;
import com.elravia.telemed.components.translation.data.source.TranslationDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationRepository_Factory implements Factory<TranslationRepository> {
  private final Provider<TranslationDataStoreFactory> factoryProvider;

  private final Provider<TranslationApiModelMapper> translationApiModelMapperProvider;

  public TranslationRepository_Factory(Provider<TranslationDataStoreFactory> factoryProvider,
      Provider<TranslationApiModelMapper> translationApiModelMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.translationApiModelMapperProvider = translationApiModelMapperProvider;
  }

  @Override
  public TranslationRepository get() {
    return newInstance(factoryProvider.get(), translationApiModelMapperProvider.get());
  }

  public static TranslationRepository_Factory create(
      Provider<TranslationDataStoreFactory> factoryProvider,
      Provider<TranslationApiModelMapper> translationApiModelMapperProvider) {
    return new TranslationRepository_Factory(factoryProvider, translationApiModelMapperProvider);
  }

  public static TranslationRepository newInstance(TranslationDataStoreFactory factory,
      TranslationApiModelMapper translationApiModelMapper) {
    return new TranslationRepository(factory, translationApiModelMapper);
  }
}
