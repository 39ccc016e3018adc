/*
 * Supplies GetTranslationsQueryMapper objects through its no-argument constructor. The factory
 * holds no state, so create() returns one shared instance kept in a lazily loaded nested class.
 */
package com.elravia.telemed.components.translation.data.mapper.graph_ql;

import dagger.internal.Factory;

public final class GetTranslationsQueryMapper_Factory implements Factory<GetTranslationsQueryMapper> {
  @Override
  public GetTranslationsQueryMapper get() {
    return newInstance();
  }

  public static GetTranslationsQueryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTranslationsQueryMapper newInstance() {
    return new GetTranslationsQueryMapper();
  }

  private static final class InstanceHolder {
    private static final GetTranslationsQueryMapper_Factory INSTANCE = new GetTranslationsQueryMapper_Factory();
  }
}
