/*
 * Builds UserUpdateRemoteDataStore objects for Dagger around an IUserUpdateApi. The API is taken
 * from the stored provider on each get and passed to newInstance, which calls the constructor.
 */
package com.elravia.telemed.components.user_update.data.source;

import com.elravia.telemed.components.user_update.data.network.IUserUpdateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateRemoteDataStore_Factory implements Factory<UserUpdateRemoteDataStore> {
  private final Provider<IUserUpdateApi> apiProvider;

  public UserUpdateRemoteDataStore_Factory(Provider<IUserUpdateApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserUpdateRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Returns a new factory per call, since each factory must keep the provider passed in.
   */
  public static UserUpdateRemoteDataStore_Factory create(Provider<IUserUpdateApi> apiProvider) {
    return new UserUpdateRemoteDataStore_Factory(apiProvider);
  }

  public static UserUpdateRemoteDataStore newInstance(IUserUpdateApi api) {
    return new UserUpdateRemoteDataStore(api);
  }
}
