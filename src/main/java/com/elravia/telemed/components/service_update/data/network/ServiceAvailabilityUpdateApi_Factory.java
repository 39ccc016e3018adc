/*
 * Creates ServiceAvailabilityUpdateApi objects from three providers: a network provider, an Apollo
 * operation factory and the response mapper. Each get() resolves all three at that moment and
 * forwards them to newInstance, the one place that calls the constructor. Graph code can therefore
 * build the API through providers, while other code can pass plain objects to newInstance.
 */
package com.elravia.telemed.components.service_update.data.network;

import com.elravia.telemed.components.service_update.data.mapper.graphqg_mapper.ServiceAvailabilityUpdateMapper;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAvailabilityUpdateApi_Factory implements Factory<ServiceAvailabilityUpdateApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<ServiceAvailabilityUpdateMapper> serviceAvailabilityUpdateMapperProvider;

  public ServiceAvailabilityUpdateApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<ServiceAvailabilityUpdateMapper> serviceAvailabilityUpdateMapperProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
    this.serviceAvailabilityUpdateMapperProvider = serviceAvailabilityUpdateMapperProvider;
  }

  @Override
  public ServiceAvailabilityUpdateApi get() {
    // The providers are read in a fixed order (network, operation factory, mapper) that matches
    // the constructor parameters, and every call produces a new API object.
    return newInstance(networkProvider.get(), operationFactoryProvider.get(), serviceAvailabilityUpdateMapperProvider.get());
  }

  public static ServiceAvailabilityUpdateApi_Factory create(
      Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<ServiceAvailabilityUpdateMapper> serviceAvailabilityUpdateMapperProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new ServiceAvailabilityUpdateApi_Factory(networkProvider, operationFactoryProvider, serviceAvailabilityUpdateMapperProvider);
  }

  public static ServiceAvailabilityUpdateApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory,
      ServiceAvailabilityUpdateMapper serviceAvailabilityUpdateMapper) {
    return new ServiceAvailabilityUpdateApi(networkProvider, operationFactory, serviceAvailabilityUpdateMapper);
  }
}
