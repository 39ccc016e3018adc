/*
 * Supplies UserUpdateMockDataStore objects for Dagger. It needs no dependencies, so one shared
 * factory instance serves every caller, while each get still builds a new store.
 */
package com.elravia.telemed.components.user_update.data.source;

import dagger.internal.Factory;

public final class UserUpdateMockDataStore_Factory implements Factory<UserUpdateMockDataStore> {
  @Override
  public UserUpdateMockDataStore get() {
    return newInstance();
  }

  public static UserUpdateMockDataStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserUpdateMockDataStore newInstance() {
    return new UserUpdateMockDataStore();
  }

  /**
   * The nested holder defers building the shared factory until create first runs, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final UserUpdateMockDataStore_Factory INSTANCE = new UserUpdateMockDataStore_Factory();
  }
}
