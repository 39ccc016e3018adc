/*
 * Supplies TranslationMapper objects. create() returns one shared factory from a lazily
 * initialized holder class, while get() and newInstance() each construct a new mapper.
 */
package com.elravia.telemed.components.translation.presentation.mapper;

import dagger.internal.Factory;

public final class TranslationMapper_Factory implements Factory<TranslationMapper> {
  @Override
  public TranslationMapper get() {
    return newInstance();
  }

  public static TranslationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslationMapper newInstance() {
    return new TranslationMapper();
  }

  private static final class InstanceHolder {
    private static final TranslationMapper_Factory INSTANCE = new TranslationMapper_Factory();
  }
}
