/*
 * Creates JwtTokenUpdateRemoteDataStore objects by taking an IJwtTokenUpdateApi from its provider
 * and passing it to the constructor. Nothing is cached, so each get() returns a new data store.
 */
package com.elravia.telemed.components.jwt_token_update.data.source;

import com.elravia.telemed.components.jwt_token_update.data.network.IJwtTokenUpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JwtTokenUpdateRemoteDataStore_Factory implements Factory<JwtTokenUpdateRemoteDataStore> {
  private final Provider<IJwtTokenUpdateApi> apiProvider;

  public JwtTokenUpdateRemoteDataStore_Factory(Provider<IJwtTokenUpdateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public JwtTokenUpdateRemoteDataStore get() {
    // Whether the API instance is shared is decided by the provider passed to create.
    return newInstance(apiProvider.get());
  }

  public static JwtTokenUpdateRemoteDataStore_Factory create(
      Provider<IJwtTokenUpdateApi> apiProvider) {
    return new JwtTokenUpdateRemoteDataStore_Factory(apiProvider);
  }

  public static JwtTokenUpdateRemoteDataStore newInstance(IJwtTokenUpdateApi api) {
    return new JwtTokenUpdateRemoteDataStore(api);
  }
}
