/*
 * Creates JwtTokenUpdateApi objects from a NetworkProvider and an ApolloOperationFactory, each
 * taken from its own Provider. get() resolves both on every call and hands them to newInstance,
 * which calls the constructor. The factory keeps no instance, so callers that need one shared API
 * must wrap it in a caching provider.
 */
package com.elravia.telemed.components.jwt_token_update.data.network;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JwtTokenUpdateApi_Factory implements Factory<JwtTokenUpdateApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  public JwtTokenUpdateApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public JwtTokenUpdateApi get() {
    // Network provider is resolved before the operation factory, matching the constructor's
    // parameter order.
    return newInstance(networkProvider.get(), operationFactoryProvider.get());
  }

  public static JwtTokenUpdateApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    return new JwtTokenUpdateApi_Factory(networkProvider, operationFactoryProvider);
  }

  public static JwtTokenUpdateApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory) {
    return new JwtTokenUpdateApi(networkProvider, operationFactory);
  }
}
