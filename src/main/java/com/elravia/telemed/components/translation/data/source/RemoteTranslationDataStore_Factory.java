/*
 * Creates RemoteTranslationDataStore objects from a single ITranslationApi dependency. The
 * dependency is resolved from its provider on every get() call and passed to the store's
 * constructor through newInstance.
 */
package com.elravia.telemed.components.translation.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteTranslationDataStore_Factory implements Factory<RemoteTranslationDataStore> {
  /**
   * Typed to the ITranslationApi interface rather than a concrete class, so the binding that feeds
   * this provider decides which implementation the store receives.
   */
  private final Provider<com.elravia.telemed.components.translation.data.network.ITranslationApi> apiProvider;

  public RemoteTranslationDataStore_Factory(
      Provider<com.elravia.telemed.components.translation.data.network.ITranslationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteTranslationDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteTranslationDataStore_Factory create(
      Provider<com.elravia.telemed.components.translation.data.network.ITranslationApi> apiProvider) {
    return new RemoteTranslationDataStore_Factory(apiProvider);
  }

  public static RemoteTranslationDataStore newInstance(
      com.elravia.telemed.components.translation.data.network.ITranslationApi api) {
    return new RemoteTranslationDataStore(api);
  }
}
