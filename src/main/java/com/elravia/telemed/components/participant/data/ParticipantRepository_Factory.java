/*
 * Constructs ParticipantRepository from a ParticipantDataStoreFactory supplied by a provider.
 * Every get() queries the provider again and returns a new repository. newInstance() builds one
 * from an existing factory without going through a provider.
 */
package com.elravia.telemed.components.participant.data;

import com.elravia.telemed.components.participant.data.source.ParticipantDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantRepository_Factory implements Factory<ParticipantRepository> {
  private final Provider<ParticipantDataStoreFactory> factoryProvider;

  /**
   * Stores the provider without calling it, so nothing is resolved until get().
   */
  public ParticipantRepository_Factory(Provider<ParticipantDataStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ParticipantRepository get() {
    return newInstance(factoryProvider.get());
  }

  public static ParticipantRepository_Factory create(
      Provider<ParticipantDataStoreFactory> factoryProvider) {
    return new ParticipantRepository_Factory(factoryProvider);
  }

  public static ParticipantRepository newInstance(ParticipantDataStoreFactory factory) {
    return new ParticipantRepository(factory);
  }
}
