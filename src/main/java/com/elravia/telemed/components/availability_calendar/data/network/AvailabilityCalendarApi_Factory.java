/*
 * Produces the calendar API object from a network provider and an Apollo operation factory.
 * create() captures both providers, and get() resolves them in that fixed order and forwards the
 * results to newInstance(), which calls the API constructor. No instance is kept here, so each
 * get() builds a fresh API; any sharing comes from wrapping this factory elsewhere.
 */
package com.elravia.telemed.components.availability_calendar.data.network;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityCalendarApi_Factory implements Factory<AvailabilityCalendarApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  public AvailabilityCalendarApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
  }

  @Override
  public AvailabilityCalendarApi get() {
    // Both providers are queried on every call, so a failing lookup surfaces here, not in
    // create().
    return newInstance(networkProvider.get(), operationFactoryProvider.get());
  }

  public static AvailabilityCalendarApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider) {
    return new AvailabilityCalendarApi_Factory(networkProvider, operationFactoryProvider);
  }

  public static AvailabilityCalendarApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory) {
    return new AvailabilityCalendarApi(networkProvider, operationFactory);
  }
}
