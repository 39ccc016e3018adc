/*
 * Supplies FileMetaDataFragmentMapper objects, which need no dependencies; each get() builds a new
 * mapper, while the factory itself is one shared instance.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper;

import dagger.internal.Factory;

public final class FileMetaDataFragmentMapper_Factory implements Factory<FileMetaDataFragmentMapper> {
  @Override
  public FileMetaDataFragmentMapper get() {
    return newInstance();
  }

  public static FileMetaDataFragmentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileMetaDataFragmentMapper newInstance() {
    return new FileMetaDataFragmentMapper();
  }

  /**
   * The JVM initializes this holder class on first use by create(), so the single factory is built
   * lazily and thread-safely without locking.
   */
  private static final class InstanceHolder {
    private static final FileMetaDataFragmentMapper_Factory INSTANCE = new FileMetaDataFragmentMapper_Factory();
  }
}
