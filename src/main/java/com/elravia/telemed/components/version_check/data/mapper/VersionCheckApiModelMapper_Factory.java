/*
 * Supplies new VersionCheckApiModelMapper objects, which take no dependencies, through the
 * injection Factory interface.
 */
package com.elravia.telemed.components.version_check.data.mapper;

import dagger.internal.Factory;

public final class VersionCheckApiModelMapper_Factory implements Factory<VersionCheckApiModelMapper> {
  @Override
  public VersionCheckApiModelMapper get() {
    return newInstance();
  }

  public static VersionCheckApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionCheckApiModelMapper newInstance() {
    return new VersionCheckApiModelMapper();
  }

  /**
   * Lazy holder: the JVM creates the single shared factory on the first call to create.
   */
  private static final class InstanceHolder {
    private static final VersionCheckApiModelMapper_Factory INSTANCE = new VersionCheckApiModelMapper_Factory();
  }
}
