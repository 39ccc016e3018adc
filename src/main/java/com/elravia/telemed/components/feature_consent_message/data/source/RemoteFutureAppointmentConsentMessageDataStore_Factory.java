/*
 * Creates RemoteFutureAppointmentConsentMessageDataStore objects for Dagger. Each one receives the
 * IFutureAppointmentConsentMessageApi obtained from the provider given to create.
 */
package com.elravia.telemed.components.feature_consent_message.data.source;

import com.elravia.telemed.components.feature_consent_message.data.network.IFutureAppointmentConsentMessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFutureAppointmentConsentMessageDataStore_Factory implements Factory<RemoteFutureAppointmentConsentMessageDataStore> {
  private final Provider<IFutureAppointmentConsentMessageApi> apiProvider;

  public RemoteFutureAppointmentConsentMessageDataStore_Factory(
      Provider<IFutureAppointmentConsentMessageApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Fetches the API on every call. The component in this document passes a DoubleCheck-wrapped
   * provider here, so every data store it builds shares one API instance.
   */
  @Override
  public RemoteFutureAppointmentConsentMessageDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteFutureAppointmentConsentMessageDataStore_Factory create(
      Provider<IFutureAppointmentConsentMessageApi> apiProvider) {
    return new RemoteFutureAppointmentConsentMessageDataStore_Factory(apiProvider);
  }

  public static RemoteFutureAppointmentConsentMessageDataStore newInstance(
      IFutureAppointmentConsentMessageApi api) {
    return new RemoteFutureAppointmentConsentMessageDataStore(api);
  }
}
