/*
 * Builds FutureAppointmentConsentMessageApi objects for Dagger from three providers: network
 * access, Apollo operation creation and the GraphQL consent-message mapper. The component calls
 * create once with its providers, and later get calls resolve all three and pass them to the
 * constructor in that fixed order. This class caches nothing, so whether the API is shared depends
 * on how the caller wraps this factory.
 */
package com.elravia.telemed.components.feature_consent_message.data.network;

import com.elravia.telemed.components.feature_consent_message.data.mapper.graph_ql.GetFutureAppointmentConsentMessageMapper;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureAppointmentConsentMessageApi_Factory implements Factory<FutureAppointmentConsentMessageApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<GetFutureAppointmentConsentMessageMapper> futureAppointmentConsentMessageMapperProvider;

  public FutureAppointmentConsentMessageApi_Factory(
      Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<GetFutureAppointmentConsentMessageMapper> futureAppointmentConsentMessageMapperProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
    this.futureAppointmentConsentMessageMapperProvider = futureAppointmentConsentMessageMapperProvider;
  }

  /**
   * Resolves every dependency at call time rather than when the factory is built, so each provider
   * is only touched once an API is actually needed.
   */
  @Override
  public FutureAppointmentConsentMessageApi get() {
    return newInstance(networkProvider.get(), operationFactoryProvider.get(), futureAppointmentConsentMessageMapperProvider.get());
  }

  public static FutureAppointmentConsentMessageApi_Factory create(
      Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<GetFutureAppointmentConsentMessageMapper> futureAppointmentConsentMessageMapperProvider) {
    return new FutureAppointmentConsentMessageApi_Factory(networkProvider, operationFactoryProvider, futureAppointmentConsentMessageMapperProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the API directly, skipping the
   * providers; the argument order must match the constructor.
   */
  public static FutureAppointmentConsentMessageApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory,
      GetFutureAppointmentConsentMessageMapper futureAppointmentConsentMessageMapper) {
    return new FutureAppointmentConsentMessageApi(networkProvider, operationFactory, futureAppointmentConsentMessageMapper);
  }
}
