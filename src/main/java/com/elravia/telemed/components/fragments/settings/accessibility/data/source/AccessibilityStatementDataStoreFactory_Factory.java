/*
 * Supplies AccessibilityStatementDataStoreFactory instances to Dagger by passing the data store
 * that the held provider returns into the constructor.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityStatementDataStoreFactory_Factory
    implements Factory<AccessibilityStatementDataStoreFactory> {
  private final Provider<IAccessibilityStatementDataStore> remoteDataStoreProvider;

  public AccessibilityStatementDataStoreFactory_Factory(
      Provider<IAccessibilityStatementDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public AccessibilityStatementDataStoreFactory get() {
    // The provider is asked again on every call. In DaggerAccessibilityStatementComponent that
    // provider is a DoubleCheck, so each factory built there shares one data store.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static AccessibilityStatementDataStoreFactory_Factory create(
      Provider<IAccessibilityStatementDataStore> remoteDataStoreProvider) {
    return new AccessibilityStatementDataStoreFactory_Factory(remoteDataStoreProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold the data store.
   */
  public static AccessibilityStatementDataStoreFactory newInstance(
      IAccessibilityStatementDataStore remoteDataStore) {
    return new AccessibilityStatementDataStoreFactory(remoteDataStore);
  }
}
