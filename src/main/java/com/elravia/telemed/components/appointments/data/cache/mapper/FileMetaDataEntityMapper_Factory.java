/*
 * Gives Dagger a way to build FileMetaDataEntityMapper objects with no inputs. The factory is one
 * shared instance, held in InstanceHolder and returned by create(), while get() constructs a fresh
 * mapper per call.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class FileMetaDataEntityMapper_Factory implements Factory<FileMetaDataEntityMapper> {
  @Override
  public FileMetaDataEntityMapper get() {
    return newInstance();
  }

  public static FileMetaDataEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileMetaDataEntityMapper newInstance() {
    return new FileMetaDataEntityMapper();
  }

  private static final class InstanceHolder {
    private static final FileMetaDataEntityMapper_Factory INSTANCE = new FileMetaDataEntityMapper_Factory();
  }
}
