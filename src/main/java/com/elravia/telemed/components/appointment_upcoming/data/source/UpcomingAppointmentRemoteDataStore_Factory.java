/*
 * Builds UpcomingAppointmentRemoteDataStore for Dagger from an IUpcomingAppointmentApi. get
 * resolves the api provider at request time and passes the result to newInstance, so the api is
 * not obtained when the factory itself is built.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source;

import com.elravia.telemed.components.appointment_upcoming.data.network.IUpcomingAppointmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentRemoteDataStore_Factory implements Factory<UpcomingAppointmentRemoteDataStore> {
  private final Provider<IUpcomingAppointmentApi> apiProvider;

  public UpcomingAppointmentRemoteDataStore_Factory(Provider<IUpcomingAppointmentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UpcomingAppointmentRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static UpcomingAppointmentRemoteDataStore_Factory create(
      Provider<IUpcomingAppointmentApi> apiProvider) {
    return new UpcomingAppointmentRemoteDataStore_Factory(apiProvider);
  }

  /**
   * Direct construction for callers that already have an api instance, skipping the provider.
   */
  public static UpcomingAppointmentRemoteDataStore newInstance(IUpcomingAppointmentApi api) {
    return new UpcomingAppointmentRemoteDataStore(api);
  }
}
