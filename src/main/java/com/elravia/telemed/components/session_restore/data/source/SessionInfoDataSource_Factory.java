/*
 * Wraps a provider of ApolloOperationFactory so that a SessionInfoDataSource can be obtained on
 * demand. get pulls the current operation factory and passes it to newInstance, which calls the
 * SessionInfoDataSource constructor, and create offers the same construction as the public
 * constructor.
 */
package com.elravia.telemed.components.session_restore.data.source;

import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInfoDataSource_Factory implements
    Factory<SessionInfoDataSource> {
  private final Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  public SessionInfoDataSource_Factory(
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider) {
    this.apolloOperationFactoryProvider = apolloOperationFactoryProvider;
  }

  /**
   * Returns a new data source on every call, since no instance is kept here.
   */
  @Override
  public SessionInfoDataSource get() {
    return newInstance(apolloOperationFactoryProvider.get());
  }

  public static SessionInfoDataSource_Factory create(
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider) {
    return new SessionInfoDataSource_Factory(apolloOperationFactoryProvider);
  }

  public static SessionInfoDataSource newInstance(
      ApolloOperationFactory apolloOperationFactory) {
    return new SessionInfoDataSource(apolloOperationFactory);
  }
}
