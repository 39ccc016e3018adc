/*
 * Supplies DownloadFileApiModelMapper instances for Dagger; the factory needs no dependencies, so
 * the one instance from create() serves all callers, and get() builds a new mapper each time.
 */
package com.elravia.telemed.components.file_manager.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadFileApiModelMapper_Factory implements Factory<DownloadFileApiModelMapper> {
  @Override
  public DownloadFileApiModelMapper get() {
    return newInstance();
  }

  public static DownloadFileApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFileApiModelMapper newInstance() {
    return new DownloadFileApiModelMapper();
  }

  private static final class InstanceHolder {
    /**
     * Initialised once, on first access.
     */
    private static final DownloadFileApiModelMapper_Factory INSTANCE = new DownloadFileApiModelMapper_Factory();
  }
}
