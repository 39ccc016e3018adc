/*
 * Supplies FutureAppointmentConsentMessageFactory objects to Dagger. Each one wraps the
 * IFutureAppointmentConsentMessageDataStore that the stored provider returns when get runs.
 */
package com.elravia.telemed.components.feature_consent_message.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureAppointmentConsentMessageFactory_Factory implements Factory<FutureAppointmentConsentMessageFactory> {
  private final Provider<IFutureAppointmentConsentMessageDataStore> remoteDataStoreProvider;

  public FutureAppointmentConsentMessageFactory_Factory(
      Provider<IFutureAppointmentConsentMessageDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  /**
   * Asks the provider on every call. The component in this document wraps that provider in
   * DoubleCheck, so the same data store is reused.
   */
  @Override
  public FutureAppointmentConsentMessageFactory get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static FutureAppointmentConsentMessageFactory_Factory create(
      Provider<IFutureAppointmentConsentMessageDataStore> remoteDataStoreProvider) {
    return new FutureAppointmentConsentMessageFactory_Factory(remoteDataStoreProvider);
  }

  public static FutureAppointmentConsentMessageFactory newInstance(
      IFutureAppointmentConsentMessageDataStore remoteDataStore) {
    return new FutureAppointmentConsentMessageFactory(remoteDataStore);
  }
}
