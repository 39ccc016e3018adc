/*
 * Builds UserUpdateLocalDataStore objects for Dagger, each backed by an IUserUpdateCache. The
 * cache provider is stored at construction and queried only when get runs, so each new data store
 * receives the cache instance the provider returns at that call.
 */
package com.elravia.telemed.components.user_update.data.source;

import com.elravia.telemed.components.user_update.data.cache.IUserUpdateCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateLocalDataStore_Factory implements Factory<UserUpdateLocalDataStore> {
  private final Provider<IUserUpdateCache> userUpdateCacheProvider;

  public UserUpdateLocalDataStore_Factory(Provider<IUserUpdateCache> userUpdateCacheProvider) {
    this.userUpdateCacheProvider = userUpdateCacheProvider;
  }

  @Override
  public UserUpdateLocalDataStore get() {
    return newInstance(userUpdateCacheProvider.get());
  }

  public static UserUpdateLocalDataStore_Factory create(
      Provider<IUserUpdateCache> userUpdateCacheProvider) {
    return new UserUpdateLocalDataStore_Factory(userUpdateCacheProvider);
  }

  /**
   * Constructs directly from a cache the caller already holds, without going through any provider.
   */
  public static UserUpdateLocalDataStore newInstance(IUserUpdateCache userUpdateCache) {
    return new UserUpdateLocalDataStore(userUpdateCache);
  }
}
