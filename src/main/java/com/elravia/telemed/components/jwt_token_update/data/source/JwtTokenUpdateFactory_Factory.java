/*
 * Creates JwtTokenUpdateFactory objects by taking an IJwtTokenUpdateDataStore from its provider
 * and passing it to the constructor. Every get() builds a new instance; any shared data store
 * comes from the provider.
 */
package com.elravia.telemed.components.jwt_token_update.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JwtTokenUpdateFactory_Factory implements Factory<JwtTokenUpdateFactory> {
  private final Provider<IJwtTokenUpdateDataStore> remoteDataStoreProvider;

  public JwtTokenUpdateFactory_Factory(
      Provider<IJwtTokenUpdateDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public JwtTokenUpdateFactory get() {
    // The data store is read from the provider on each call rather than held here.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static JwtTokenUpdateFactory_Factory create(
      Provider<IJwtTokenUpdateDataStore> remoteDataStoreProvider) {
    return new JwtTokenUpdateFactory_Factory(remoteDataStoreProvider);
  }

  public static JwtTokenUpdateFactory newInstance(IJwtTokenUpdateDataStore remoteDataStore) {
    return new JwtTokenUpdateFactory(remoteDataStore);
  }
}
