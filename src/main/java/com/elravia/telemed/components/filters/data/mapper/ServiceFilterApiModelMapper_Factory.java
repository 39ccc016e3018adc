/*
 * Hands out ServiceFilterApiModelMapper objects: one shared factory comes from create(), and each
 * get() builds a fresh mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ServiceFilterApiModelMapper_Factory implements Factory<ServiceFilterApiModelMapper> {
  @Override
  public ServiceFilterApiModelMapper get() {
    // Each call constructs a new mapper, because no instance is stored.
    return newInstance();
  }

  public static ServiceFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceFilterApiModelMapper newInstance() {
    return new ServiceFilterApiModelMapper();
  }

  // INSTANCE is built lazily when create() first touches this holder, and later calls return the
  // same object.
  private static final class InstanceHolder {
    private static final ServiceFilterApiModelMapper_Factory INSTANCE = new ServiceFilterApiModelMapper_Factory();
  }
}
