/*
 * Assembles UpcomingAppointmentDataStoreFactory for Dagger from a local and a remote
 * IUpcomingAppointmentDataStore plus a NetworkProvider. Both data stores share one interface type,
 * so the factory keeps them as separate providers and only argument position tells them apart. get
 * resolves all three providers on every call and hands the results to newInstance.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingAppointmentDataStoreFactory_Factory implements Factory<UpcomingAppointmentDataStoreFactory> {
  /**
   * Supplies the store passed first to the constructor. It has the same type as the remote one, so
   * swapping the two arguments would still compile but would put each store in the other's
   * constructor slot.
   */
  private final Provider<IUpcomingAppointmentDataStore> localUpcomingAppointmentDataStoreProvider;

  private final Provider<IUpcomingAppointmentDataStore> remoteUpcomingAppointmentDataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  public UpcomingAppointmentDataStoreFactory_Factory(
      Provider<IUpcomingAppointmentDataStore> localUpcomingAppointmentDataStoreProvider,
      Provider<IUpcomingAppointmentDataStore> remoteUpcomingAppointmentDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    this.localUpcomingAppointmentDataStoreProvider = localUpcomingAppointmentDataStoreProvider;
    this.remoteUpcomingAppointmentDataStoreProvider = remoteUpcomingAppointmentDataStoreProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public UpcomingAppointmentDataStoreFactory get() {
    return newInstance(localUpcomingAppointmentDataStoreProvider.get(), remoteUpcomingAppointmentDataStoreProvider.get(), networkProvider.get());
  }

  public static UpcomingAppointmentDataStoreFactory_Factory create(
      Provider<IUpcomingAppointmentDataStore> localUpcomingAppointmentDataStoreProvider,
      Provider<IUpcomingAppointmentDataStore> remoteUpcomingAppointmentDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    return new UpcomingAppointmentDataStoreFactory_Factory(localUpcomingAppointmentDataStoreProvider, remoteUpcomingAppointmentDataStoreProvider, networkProvider);
  }

  /**
   * Argument order must match the UpcomingAppointmentDataStoreFactory constructor: local store,
   * then remote store, then network provider.
   */
  public static UpcomingAppointmentDataStoreFactory newInstance(IUpcomingAppointmentDataStore localUpcomingAppointmentDataStore,
      IUpcomingAppointmentDataStore remoteUpcomingAppointmentDataStore,
      NetworkProvider networkProvider) {
    return new UpcomingAppointmentDataStoreFactory(localUpcomingAppointmentDataStore, remoteUpcomingAppointmentDataStore, networkProvider);
  }
}
