/*
 * Builds UpcomingAppointmentApi for Dagger from three dependencies: a NetworkProvider, an
 * ApolloOperationFactory and an UpcomingAppointmentsMapper. The factory keeps only Provider
 * handles. get resolves each of them in a fixed order and passes the results to newInstance, so no
 * dependency is fetched before an instance is requested.
 */
package com.elravia.telemed.components.appointment_upcoming.data.network;

import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.UpcomingAppointmentsMapper;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentApi_Factory implements Factory<UpcomingAppointmentApi> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> operationFactoryProvider;

  private final Provider<UpcomingAppointmentsMapper> upcomingAppointmentsMapperProvider;

  public UpcomingAppointmentApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<UpcomingAppointmentsMapper> upcomingAppointmentsMapperProvider) {
    this.networkProvider = networkProvider;
    this.operationFactoryProvider = operationFactoryProvider;
    this.upcomingAppointmentsMapperProvider = upcomingAppointmentsMapperProvider;
  }

  @Override
  public UpcomingAppointmentApi get() {
    // Each call asks every provider again, so whether the api shares dependencies with other
    // objects depends on how those providers are scoped.
    return newInstance(networkProvider.get(), operationFactoryProvider.get(), upcomingAppointmentsMapperProvider.get());
  }

  public static UpcomingAppointmentApi_Factory create(
      Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> operationFactoryProvider,
      Provider<UpcomingAppointmentsMapper> upcomingAppointmentsMapperProvider) {
    return new UpcomingAppointmentApi_Factory(networkProvider, operationFactoryProvider, upcomingAppointmentsMapperProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static UpcomingAppointmentApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory operationFactory,
      UpcomingAppointmentsMapper upcomingAppointmentsMapper) {
    return new UpcomingAppointmentApi(networkProvider, operationFactory, upcomingAppointmentsMapper);
  }
}
