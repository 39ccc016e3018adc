/*
 * Supplies AccessibilityStatementRemoteDataStore instances to Dagger, each built around the API
 * object that the held provider returns.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.source;

import com.elravia.telemed.components.fragments.settings.accessibility.data.network.IAccessibilityStatementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessibilityStatementRemoteDataStore_Factory
    implements Factory<AccessibilityStatementRemoteDataStore> {
  private final Provider<IAccessibilityStatementApi> apiProvider;

  public AccessibilityStatementRemoteDataStore_Factory(
      Provider<IAccessibilityStatementApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AccessibilityStatementRemoteDataStore get() {
    // The API is fetched per call. In the component below it comes from a DoubleCheck, so every
    // remote store there wraps the same API instance.
    return newInstance(apiProvider.get());
  }

  public static AccessibilityStatementRemoteDataStore_Factory create(
      Provider<IAccessibilityStatementApi> apiProvider) {
    return new AccessibilityStatementRemoteDataStore_Factory(apiProvider);
  }

  /**
   * Builds directly from a ready API object, with no provider involved.
   */
  public static AccessibilityStatementRemoteDataStore newInstance(
      IAccessibilityStatementApi api) {
    return new AccessibilityStatementRemoteDataStore(api);
  }
}
