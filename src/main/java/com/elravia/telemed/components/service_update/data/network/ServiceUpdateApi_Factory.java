/*
 * Supplies ServiceUpdateApi instances, each built around an Apollo operation factory taken from
 * the held provider when get() is called. newInstance allows direct construction without a
 * provider.
 */
package com.elravia.telemed.components.service_update.data.network;

import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUpdateApi_Factory implements Factory<ServiceUpdateApi> {
  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  public ServiceUpdateApi_Factory(Provider<ApolloOperationFactory> operationFactoryProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public ServiceUpdateApi get() {
    // Each call creates a new API object, even when the provider returns the same operation
    // factory.
    return newInstance(operationFactoryProvider.get());
  }

  public static ServiceUpdateApi_Factory create(
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    return new ServiceUpdateApi_Factory(operationFactoryProvider);
  }

  public static ServiceUpdateApi newInstance(ApolloOperationFactory operationFactory) {
    return new ServiceUpdateApi(operationFactory);
  }
}
