/*
 * Builds SessionRepository objects for Dagger by taking a SessionDataStoreFactory and a
 * PermissionApiModelMapper from two injected Providers and handing them to the repository's
 * constructor. The providers are only stored at construction time. get resolves both of them on
 * every call. newInstance is the direct path for callers that already hold both dependencies.
 */
package com.elravia.telemed.components.session.data;

import com.elravia.telemed.components.session.data.mapper.PermissionApiModelMapper;
import com.elravia.telemed.components.session.data.source.SessionDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionDataStoreFactory> factoryProvider;

  private final Provider<PermissionApiModelMapper> permissionApiModelMapperProvider;

  public SessionRepository_Factory(Provider<SessionDataStoreFactory> factoryProvider, Provider<PermissionApiModelMapper> permissionApiModelMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.permissionApiModelMapperProvider = permissionApiModelMapperProvider;
  }

  @Override
  public SessionRepository get() {
    // Resolves the data store factory first and the mapper second, matching the constructor's
    // argument order; each call creates a fresh SessionRepository.
    return newInstance(factoryProvider.get(), permissionApiModelMapperProvider.get());
  }

  /**
   * Only wraps the two providers, so nothing is resolved until get runs.
   */
  public static SessionRepository_Factory create(Provider<SessionDataStoreFactory> factoryProvider, Provider<PermissionApiModelMapper> permissionApiModelMapperProvider) {
    return new SessionRepository_Factory(factoryProvider, permissionApiModelMapperProvider);
  }

  /**
   * Skips the providers entirely, so the caller owns the lifetime of the objects passed in.
   */
  public static SessionRepository newInstance(SessionDataStoreFactory factory,
      PermissionApiModelMapper permissionApiModelMapper) {
    return new SessionRepository(factory, permissionApiModelMapper);
  }
}
