/*
 * Supplies VersionCheckRepository objects to dependency injection. create stores a provider of the
 * remote data store, and each get call fetches a data store from it and builds a new repository
 * through newInstance.
 */
package com.elravia.telemed.components.version_check.data;

import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckRepository_Factory implements Factory<VersionCheckRepository> {
  private final Provider<RemoteVersionCheckDataStore> remoteDataStoreProvider;

  public VersionCheckRepository_Factory(
      Provider<RemoteVersionCheckDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public VersionCheckRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static VersionCheckRepository_Factory create(
      Provider<RemoteVersionCheckDataStore> remoteDataStoreProvider) {
    return new VersionCheckRepository_Factory(remoteDataStoreProvider);
  }

  /**
   * Builds a repository straight from a data store already in hand, with no provider.
   */
  public static VersionCheckRepository newInstance(RemoteVersionCheckDataStore remoteDataStore) {
    return new VersionCheckRepository(remoteDataStore);
  }
}
