/*
 * Assembles a ParticipantDataStoreFactory from a local data store, a remote data store and a
 * NetworkProvider. get() resolves the three providers in a fixed order and forwards them by
 * position to newInstance() and then to the constructor. Both store providers share the type
 * IParticipantDataStore, so only argument position tells local from remote.
 */
package com.elravia.telemed.components.participant.data.source;

import com.elravia.telemed.core.base.data.previder.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantDataStoreFactory_Factory implements Factory<ParticipantDataStoreFactory> {
  private final Provider<IParticipantDataStore> localParticipantDataStoreProvider;

  /**
   * This has the same declared type as the local provider, so mixing up the two constructor
   * arguments would still compile and would silently swap the local and remote stores.
   */
  private final Provider<IParticipantDataStore> remoteParticipantDataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  public ParticipantDataStoreFactory_Factory(
      Provider<IParticipantDataStore> localParticipantDataStoreProvider,
      Provider<IParticipantDataStore> remoteParticipantDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    this.localParticipantDataStoreProvider = localParticipantDataStoreProvider;
    this.remoteParticipantDataStoreProvider = remoteParticipantDataStoreProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ParticipantDataStoreFactory get() {
    // The order here must match the newInstance() parameters: local, then remote, then network.
    return newInstance(localParticipantDataStoreProvider.get(), remoteParticipantDataStoreProvider.get(), networkProvider.get());
  }

  public static ParticipantDataStoreFactory_Factory create(
      Provider<IParticipantDataStore> localParticipantDataStoreProvider,
      Provider<IParticipantDataStore> remoteParticipantDataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    return new ParticipantDataStoreFactory_Factory(localParticipantDataStoreProvider, remoteParticipantDataStoreProvider, networkProvider);
  }

  public static ParticipantDataStoreFactory newInstance(
      IParticipantDataStore localParticipantDataStore,
      IParticipantDataStore remoteParticipantDataStore, NetworkProvider networkProvider) {
    return new ParticipantDataStoreFactory(localParticipantDataStore, remoteParticipantDataStore, networkProvider);
  }
}
