/*
 * Supplies UpdatedUserFieldsApiModelMapper objects through Dagger's Factory interface. Because the
 * mapper needs no dependencies, one lazily built factory instance serves every caller of create,
 * while each get still constructs a new mapper.
 */
package com.elravia.telemed.components.user_update.data.mapper;

import dagger.internal.Factory;

public final class UpdatedUserFieldsApiModelMapper_Factory implements Factory<UpdatedUserFieldsApiModelMapper> {
  @Override
  public UpdatedUserFieldsApiModelMapper get() {
    return newInstance();
  }

  public static UpdatedUserFieldsApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdatedUserFieldsApiModelMapper newInstance() {
    return new UpdatedUserFieldsApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final UpdatedUserFieldsApiModelMapper_Factory INSTANCE = new UpdatedUserFieldsApiModelMapper_Factory();
  }
}
