/*
 * Builds ServiceSettingsApi objects from a NetworkProvider and an ApolloOperationFactory, each
 * taken from its own provider at the moment get is called.
 */
package com.elravia.telemed.components.service_settings.data.network;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSettingsApi_Factory implements Factory<ServiceSettingsApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  public ServiceSettingsApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public ServiceSettingsApi get() {
    // Nothing is cached here: every call constructs a fresh ServiceSettingsApi, so any sharing has
    // to come from how a caller wraps this factory, for example with DoubleCheck.
    return newInstance(networkProvider.get(), operationFactoryProvider.get());
  }

  public static ServiceSettingsApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    return new ServiceSettingsApi_Factory(networkProvider, operationFactoryProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies and need no Provider indirection.
   */
  public static ServiceSettingsApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory) {
    return new ServiceSettingsApi(networkProvider, operationFactory);
  }
}
