/*
 * Supplies UserApiModelMapper objects through Dagger's Factory interface; the mapper takes no
 * dependencies, so one shared factory serves all callers while get() builds a new mapper per call.
 */
package com.elravia.telemed.components.appointments.data.mapper;

import dagger.internal.Factory;

public final class UserApiModelMapper_Factory implements Factory<UserApiModelMapper> {
  @Override
  public UserApiModelMapper get() {
    return newInstance();
  }

  public static UserApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserApiModelMapper newInstance() {
    return new UserApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final UserApiModelMapper_Factory INSTANCE = new UserApiModelMapper_Factory();
  }
}
