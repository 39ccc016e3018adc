/*
 * Supplies AppointmentQueueRemoteDataStore objects for Dagger. The constructor or create() keeps
 * one IAppointmentQueueApi provider, and each get() takes an api from it and passes it to
 * newInstance(), which builds the store.
 */
package com.elravia.telemed.components.appointment_queues.data.source;

import com.elravia.telemed.components.appointment_queues.data.network.IAppointmentQueueApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentQueueRemoteDataStore_Factory implements Factory<AppointmentQueueRemoteDataStore> {
  private final Provider<IAppointmentQueueApi> apiProvider;

  public AppointmentQueueRemoteDataStore_Factory(Provider<IAppointmentQueueApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AppointmentQueueRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static AppointmentQueueRemoteDataStore_Factory create(
      Provider<IAppointmentQueueApi> apiProvider) {
    return new AppointmentQueueRemoteDataStore_Factory(apiProvider);
  }

  /**
   * Takes a plain IAppointmentQueueApi, so a caller can build a store directly without any
   * Provider or a call to get().
   */
  public static AppointmentQueueRemoteDataStore newInstance(IAppointmentQueueApi api) {
    return new AppointmentQueueRemoteDataStore(api);
  }
}
