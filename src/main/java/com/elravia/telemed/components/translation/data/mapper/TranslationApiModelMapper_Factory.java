/*
 * Supplies TranslationApiModelMapper objects through its no-argument constructor. The factory
 * holds no state, so create() returns one shared instance kept in a lazily loaded nested class.
 */
package com.elravia.telemed.components.translation.data.mapper;

import dagger.internal.Factory;

public final class TranslationApiModelMapper_Factory implements Factory<TranslationApiModelMapper> {
  @Override
  public TranslationApiModelMapper get() {
    return newInstance();
  }

  public static TranslationApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslationApiModelMapper newInstance() {
    return new TranslationApiModelMapper();
  }

  private static final class InstanceHolder {
    private static final TranslationApiModelMapper_Factory INSTANCE = new TranslationApiModelMapper_Factory();
  }
}
