/*
 * Supplies RemoteVersionCheckDataStore objects to dependency injection, each wrapping an
 * IVersionCheckApi taken from the provider stored by create.
 */
package com.elravia.telemed.components.version_check.data.source;

import com.elravia.telemed.components.version_check.data.network.IVersionCheckApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteVersionCheckDataStore_Factory implements Factory<RemoteVersionCheckDataStore> {
  private final Provider<IVersionCheckApi> versionCheckApiProvider;

  public RemoteVersionCheckDataStore_Factory(Provider<IVersionCheckApi> versionCheckApiProvider) {
    this.versionCheckApiProvider = versionCheckApiProvider;
  }

  @Override
  public RemoteVersionCheckDataStore get() {
    // Builds a new data store on every call; the api passed in is whatever the provider returns,
    // new or shared.
    return newInstance(versionCheckApiProvider.get());
  }

  public static RemoteVersionCheckDataStore_Factory create(
      Provider<IVersionCheckApi> versionCheckApiProvider) {
    return new RemoteVersionCheckDataStore_Factory(versionCheckApiProvider);
  }

  /**
   * Skips providers for callers already holding an api.
   */
  public static RemoteVersionCheckDataStore newInstance(IVersionCheckApi versionCheckApi) {
    return new RemoteVersionCheckDataStore(versionCheckApi);
  }
}
