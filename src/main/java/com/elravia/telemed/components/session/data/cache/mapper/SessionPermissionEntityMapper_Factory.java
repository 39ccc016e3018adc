/*
 * Supplies SessionPermissionEntityMapper instances to Dagger by resolving a
 * PermissionEmbeddedMapper from an injected Provider and passing it to the mapper's constructor
 * each time get is called.
 */
package com.elravia.telemed.components.session.data.cache.mapper;

import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPermissionEntityMapper_Factory implements Factory<SessionPermissionEntityMapper> {
  private final Provider<PermissionEmbeddedMapper> permissionEmbeddedMapperProvider;

  public SessionPermissionEntityMapper_Factory(Provider<PermissionEmbeddedMapper> permissionEmbeddedMapperProvider) {
    this.permissionEmbeddedMapperProvider = permissionEmbeddedMapperProvider;
  }

  @Override
  public SessionPermissionEntityMapper get() {
    // Resolves the embedded mapper on every call and wraps it in a new
    // SessionPermissionEntityMapper.
    return newInstance(permissionEmbeddedMapperProvider.get());
  }

  /**
   * Stores the provider without resolving it, which defers creating the embedded mapper until get
   * runs.
   */
  public static SessionPermissionEntityMapper_Factory create(
      Provider<PermissionEmbeddedMapper> permissionEmbeddedMapperProvider) {
    return new SessionPermissionEntityMapper_Factory(permissionEmbeddedMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a PermissionEmbeddedMapper.
   */
  public static SessionPermissionEntityMapper newInstance(
      PermissionEmbeddedMapper permissionEmbeddedMapper) {
    return new SessionPermissionEntityMapper(permissionEmbeddedMapper);
  }
}
