/*
 * Produces ServiceFilterEntityMapper objects: create() gives a single shared factory, and get()
 * returns a new mapper every time.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ServiceFilterEntityMapper_Factory implements Factory<ServiceFilterEntityMapper> {
  @Override
  public ServiceFilterEntityMapper get() {
    // No mapper is reused; every call goes through newInstance().
    return newInstance();
  }

  public static ServiceFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceFilterEntityMapper newInstance() {
    return new ServiceFilterEntityMapper();
  }

  // Class initialization runs once, at the first create() call, so INSTANCE is lazy and shared.
  private static final class InstanceHolder {
    private static final ServiceFilterEntityMapper_Factory INSTANCE = new ServiceFilterEntityMapper_Factory();
  }
}
