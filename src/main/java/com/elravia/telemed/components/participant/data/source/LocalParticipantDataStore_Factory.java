/*
 * Creates LocalParticipantDataStore objects backed by an IParticipantCache. The cache comes from
 * the stored provider at each get(), so stores share one cache only if that provider keeps
 * returning the same instance, as a DoubleCheck-wrapped provider does.
 */
package com.elravia.telemed.components.participant.data.source;

import com.elravia.telemed.components.participant.data.cache.IParticipantCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalParticipantDataStore_Factory implements Factory<LocalParticipantDataStore> {
  private final Provider<IParticipantCache> cacheProvider;

  public LocalParticipantDataStore_Factory(Provider<IParticipantCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LocalParticipantDataStore get() {
    return newInstance(cacheProvider.get());
  }

  public static LocalParticipantDataStore_Factory create(
      Provider<IParticipantCache> cacheProvider) {
    return new LocalParticipantDataStore_Factory(cacheProvider);
  }

  /**
   * Accepts any IParticipantCache implementation, not only ParticipantCache.
   */
  public static LocalParticipantDataStore newInstance(IParticipantCache cache) {
    return new LocalParticipantDataStore(cache);
  }
}
