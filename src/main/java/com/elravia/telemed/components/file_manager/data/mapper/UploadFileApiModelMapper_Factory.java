/*
 * Provides UploadFileApiModelMapper instances for Dagger; get() delegates to newInstance(), which
 * constructs a new mapper per call, while create() returns a single lazily built factory.
 */
package com.elravia.telemed.components.file_manager.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadFileApiModelMapper_Factory implements Factory<UploadFileApiModelMapper> {
  @Override
  public UploadFileApiModelMapper get() {
    return newInstance();
  }

  // Returns the same object on every call, since the factory keeps no state.
  public static UploadFileApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadFileApiModelMapper newInstance() {
    return new UploadFileApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final UploadFileApiModelMapper_Factory INSTANCE = new UploadFileApiModelMapper_Factory();
  }
}
