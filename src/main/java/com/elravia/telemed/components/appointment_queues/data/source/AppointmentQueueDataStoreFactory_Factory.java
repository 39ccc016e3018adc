/*
 * Builds AppointmentQueueDataStoreFactory objects for Dagger from three providers: one for the
 * remote IAppointmentQueueDataStore, one for the local IAppointmentQueueDataStore, and one
 * NetworkProvider. The constructor or create() keeps the providers. Each get() asks them for
 * values and passes those to newInstance(), which calls the constructor, so every call yields a
 * new object.
 */
package com.elravia.telemed.components.appointment_queues.data.source;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentQueueDataStoreFactory_Factory implements Factory<AppointmentQueueDataStoreFactory> {
  /**
   * The remote and local providers share one type, so only argument position tells them apart.
   * Swapping them in the constructor, create() or newInstance() still compiles but wires the two
   * stores the wrong way round.
   */
  private final Provider<IAppointmentQueueDataStore> remoteDataStoreProvider;

  private final Provider<IAppointmentQueueDataStore> localDataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  public AppointmentQueueDataStoreFactory_Factory(
      Provider<IAppointmentQueueDataStore> remoteDataStoreProvider,
      Provider<IAppointmentQueueDataStore> localDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AppointmentQueueDataStoreFactory get() {
    // Java evaluates these calls left to right: remote, then local, then network.
    return newInstance(remoteDataStoreProvider.get(), localDataStoreProvider.get(), networkProvider.get());
  }

  public static AppointmentQueueDataStoreFactory_Factory create(
      Provider<IAppointmentQueueDataStore> remoteDataStoreProvider,
      Provider<IAppointmentQueueDataStore> localDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    return new AppointmentQueueDataStoreFactory_Factory(remoteDataStoreProvider, localDataStoreProvider, networkProvider);
  }

  public static AppointmentQueueDataStoreFactory newInstance(
      IAppointmentQueueDataStore remoteDataStore, IAppointmentQueueDataStore localDataStore,
      NetworkProvider networkProvider) {
    return new AppointmentQueueDataStoreFactory(remoteDataStore, localDataStore, networkProvider);
  }
}
