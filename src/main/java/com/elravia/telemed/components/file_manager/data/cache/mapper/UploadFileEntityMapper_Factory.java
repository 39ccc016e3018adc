/*
 * Provides UploadFileEntityMapper objects for Dagger: each get() or newInstance() call constructs
 * a new mapper, while create() always returns the same factory.
 */
package com.elravia.telemed.components.file_manager.data.cache.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadFileEntityMapper_Factory implements Factory<UploadFileEntityMapper> {
  @Override
  public UploadFileEntityMapper get() {
    return newInstance();
  }

  public static UploadFileEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadFileEntityMapper newInstance() {
    return new UploadFileEntityMapper();
  }

  // This holder class delays building the sole factory until create() first touches it.
  private static final class InstanceHolder {
    private static final UploadFileEntityMapper_Factory INSTANCE = new UploadFileEntityMapper_Factory();
  }
}
