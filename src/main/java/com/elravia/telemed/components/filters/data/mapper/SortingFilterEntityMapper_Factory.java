/*
 * Supplies SortingFilterEntityMapper objects through one shared factory, and each get() on it
 * builds a fresh mapper.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class SortingFilterEntityMapper_Factory implements Factory<SortingFilterEntityMapper> {
  @Override
  public SortingFilterEntityMapper get() {
    // Every call yields a new mapper; nothing is stored.
    return newInstance();
  }

  public static SortingFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingFilterEntityMapper newInstance() {
    return new SortingFilterEntityMapper();
  }

  // The holder is initialized once, on first use from create(), so INSTANCE is built lazily.
  private static final class InstanceHolder {
    private static final SortingFilterEntityMapper_Factory INSTANCE = new SortingFilterEntityMapper_Factory();
  }
}
