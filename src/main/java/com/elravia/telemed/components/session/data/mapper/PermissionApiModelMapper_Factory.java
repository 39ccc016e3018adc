/*
 * Supplies PermissionApiModelMapper instances to Dagger by resolving a RoleResourceApiModelMapper
 * from an injected Provider and handing it to the constructor. SessionRepository_Factory then
 * passes these mappers on to SessionRepository.
 */
package com.elravia.telemed.components.session.data.mapper;

import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionApiModelMapper_Factory implements Factory<PermissionApiModelMapper> {
  private final Provider<RoleResourceApiModelMapper> roleResourceApiModelMapperProvider;

  public PermissionApiModelMapper_Factory(
      Provider<RoleResourceApiModelMapper> roleResourceApiModelMapperProvider) {
    this.roleResourceApiModelMapperProvider = roleResourceApiModelMapperProvider;
  }

  @Override
  public PermissionApiModelMapper get() {
    // A new PermissionApiModelMapper is built on each call around whatever role resource mapper
    // the provider returns.
    return newInstance(roleResourceApiModelMapperProvider.get());
  }

  /**
   * Only captures the provider; resolution waits until get is called.
   */
  public static PermissionApiModelMapper_Factory create(
      Provider<RoleResourceApiModelMapper> roleResourceApiModelMapperProvider) {
    return new PermissionApiModelMapper_Factory(roleResourceApiModelMapperProvider);
  }

  /**
   * Builds the mapper directly from an already resolved role resource mapper, bypassing the
   * Provider.
   */
  public static PermissionApiModelMapper newInstance(
      RoleResourceApiModelMapper roleResourceApiModelMapper) {
    return new PermissionApiModelMapper(roleResourceApiModelMapper);
  }
}
