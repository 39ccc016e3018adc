/*
 * Supplies SearchAppointmentDataStoreFactory instances by taking one ISearchAppointmentsDataStore
 * from a provider and passing it to the constructor as the local data store. Each get call draws a
 * value from the provider and builds a new factory.
 */
package com.elravia.telemed.components.appointment_search.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAppointmentDataStoreFactory_Factory implements Factory<SearchAppointmentDataStoreFactory> {
  private final Provider<ISearchAppointmentsDataStore> localDataStoreProvider;

  public SearchAppointmentDataStoreFactory_Factory(
      Provider<ISearchAppointmentsDataStore> localDataStoreProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public SearchAppointmentDataStoreFactory get() {
    // The implementation that arrives here is decided by the graph's binding for
    // ISearchAppointmentsDataStore, not by this class.
    return newInstance(localDataStoreProvider.get());
  }

  public static SearchAppointmentDataStoreFactory_Factory create(
      Provider<ISearchAppointmentsDataStore> localDataStoreProvider) {
    return new SearchAppointmentDataStoreFactory_Factory(localDataStoreProvider);
  }

  public static SearchAppointmentDataStoreFactory newInstance(
      ISearchAppointmentsDataStore localDataStore) {
    return new SearchAppointmentDataStoreFactory(localDataStore);
  }
}
