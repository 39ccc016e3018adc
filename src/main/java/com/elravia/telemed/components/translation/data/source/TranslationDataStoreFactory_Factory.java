/*
 * Creates TranslationDataStoreFactory objects from a remote ITranslationDataStore and a
 * NetworkProvider. Each is resolved from its provider when get() runs and handed to the
 * constructor through newInstance.
 */
package com.elravia.telemed.components.translation.data.source;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationDataStoreFactory_Factory implements Factory<TranslationDataStoreFactory> {
  /**
   * Declared against the ITranslationDataStore interface, so any bound implementation can serve as
   * the remote store. A new TranslationDataStoreFactory is built on each get() call even if this
   * provider returns a shared store.
   */
  private final Provider<ITranslationDataStore> remoteDataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  public TranslationDataStoreFactory_Factory(
      Provider<ITranslationDataStore> remoteDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TranslationDataStoreFactory get() {
    return newInstance(remoteDataStoreProvider.get(), networkProvider.get());
  }

  public static TranslationDataStoreFactory_Factory create(
      Provider<ITranslationDataStore> remoteDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    return new TranslationDataStoreFactory_Factory(remoteDataStoreProvider, networkProvider);
  }

  public static TranslationDataStoreFactory newInstance(ITranslationDataStore remoteDataStore,
      NetworkProvider networkProvider) {
    return new TranslationDataStoreFactory(remoteDataStore, networkProvider);
  }
}
