/*
 * Supplies DownloadFileEntityMapper objects for Dagger: get() and newInstance() build a new mapper
 * on each call, and create() returns one shared factory.
 */
package com.elravia.telemed.components.file_manager.data.cache.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadFileEntityMapper_Factory implements Factory<DownloadFileEntityMapper> {
  @Override
  public DownloadFileEntityMapper get() {
    return newInstance();
  }

  public static DownloadFileEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFileEntityMapper newInstance() {
    return new DownloadFileEntityMapper();
  }

  // The JVM builds INSTANCE once, and thread-safely, when create() first reads it.
  private static final class InstanceHolder {
    private static final DownloadFileEntityMapper_Factory INSTANCE = new DownloadFileEntityMapper_Factory();
  }
}
