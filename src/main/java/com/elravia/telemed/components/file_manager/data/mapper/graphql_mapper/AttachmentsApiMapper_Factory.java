/*
 * Supplies AttachmentsApiMapper instances for Dagger, with a new mapper on each get() call and one
 * shared, stateless factory returned by create().
 */
package com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentsApiMapper_Factory implements Factory<AttachmentsApiMapper> {
  @Override
  public AttachmentsApiMapper get() {
    return newInstance();
  }

  public static AttachmentsApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Callers can use this directly to get a mapper without going through the factory.
  public static AttachmentsApiMapper newInstance() {
    return new AttachmentsApiMapper();
  }

  private static final class InstanceHolder {
    private static final AttachmentsApiMapper_Factory INSTANCE = new AttachmentsApiMapper_Factory();
  }
}
