/*
 * Supplies FilesPrerequisitesConfigApiModelMapper objects with no dependencies via Dagger's
 * Factory interface; create() hands out one shared stateless factory, and each get() call
 * constructs a new mapper.
 */
package com.elravia.telemed.components.appointments.data.mapper.service;

import dagger.internal.Factory;

public final class FilesPrerequisitesConfigApiModelMapper_Factory implements Factory<FilesPrerequisitesConfigApiModelMapper> {
  @Override
  public FilesPrerequisitesConfigApiModelMapper get() {
    return newInstance();
  }

  public static FilesPrerequisitesConfigApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds the mapper without needing a factory object; get() delegates here.
   */
  public static FilesPrerequisitesConfigApiModelMapper newInstance() {
    return new FilesPrerequisitesConfigApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final FilesPrerequisitesConfigApiModelMapper_Factory INSTANCE = new FilesPrerequisitesConfigApiModelMapper_Factory();
  }
}
