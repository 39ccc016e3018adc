/*
 * Builds UserUpdateDataStoreFactory objects for Dagger from three IUserUpdateDataStore
 * dependencies named mock, remote and local. All three have the same type, so the compiler cannot
 * tell them apart. Only their positions in the constructor, get, create and newInstance keep each
 * store in its role. Each get resolves all three providers in mock, remote, local order before
 * constructing.
 */
package com.elravia.telemed.components.user_update.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateDataStoreFactory_Factory implements Factory<UserUpdateDataStoreFactory> {
  /**
   * Which store each provider actually supplies is decided by whoever calls create; this class
   * only preserves the order.
   */
  private final Provider<IUserUpdateDataStore> mockDataStoreProvider;

  private final Provider<IUserUpdateDataStore> remoteDataStoreProvider;

  private final Provider<IUserUpdateDataStore> localDataStoreProvider;

  public UserUpdateDataStoreFactory_Factory(
      Provider<IUserUpdateDataStore> mockDataStoreProvider,
      Provider<IUserUpdateDataStore> remoteDataStoreProvider,
      Provider<IUserUpdateDataStore> localDataStoreProvider) {
    this.mockDataStoreProvider = mockDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public UserUpdateDataStoreFactory get() {
    // Swapping any two arguments here would still compile and would put a store in the wrong slot,
    // for example the remote store passed where the mock one is expected.
    return newInstance(mockDataStoreProvider.get(), remoteDataStoreProvider.get(), localDataStoreProvider.get());
  }

  public static UserUpdateDataStoreFactory_Factory create(
      Provider<IUserUpdateDataStore> mockDataStoreProvider,
      Provider<IUserUpdateDataStore> remoteDataStoreProvider,
      Provider<IUserUpdateDataStore> localDataStoreProvider) {
    return new UserUpdateDataStoreFactory_Factory(mockDataStoreProvider, remoteDataStoreProvider, localDataStoreProvider);
  }

  public static UserUpdateDataStoreFactory newInstance(
      IUserUpdateDataStore mockDataStore, IUserUpdateDataStore remoteDataStore,
      IUserUpdateDataStore localDataStore) {
    return new UserUpdateDataStoreFactory(mockDataStore, remoteDataStore, localDataStore);
  }
}
