/*
 * Builds SearchAppointmentsLocalDataStore objects for Dagger by wrapping whatever
 * ISearchAppointmentsCache the provider returns. A new store is built on every get call, and the
 * cache's lifetime follows the provider's scope.
 */
package com.elravia.telemed.components.appointment_search.data.source;

import com.elravia.telemed.components.appointment_search.data.cache.ISearchAppointmentsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAppointmentsLocalDataStore_Factory implements Factory<SearchAppointmentsLocalDataStore> {
  private final Provider<ISearchAppointmentsCache> cacheProvider;

  public SearchAppointmentsLocalDataStore_Factory(
      Provider<ISearchAppointmentsCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public SearchAppointmentsLocalDataStore get() {
    // Only the cache interface is requested here, so the concrete cache is chosen by the graph's
    // binding for ISearchAppointmentsCache.
    return newInstance(cacheProvider.get());
  }

  public static SearchAppointmentsLocalDataStore_Factory create(
      Provider<ISearchAppointmentsCache> cacheProvider) {
    return new SearchAppointmentsLocalDataStore_Factory(cacheProvider);
  }

  public static SearchAppointmentsLocalDataStore newInstance(ISearchAppointmentsCache cache) {
    return new SearchAppointmentsLocalDataStore(cache);
  }
}
