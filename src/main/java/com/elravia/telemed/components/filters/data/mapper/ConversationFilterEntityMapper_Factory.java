/*
 * Provides ConversationFilterEntityMapper objects: create() returns one lazily built shared
 * factory, and get() makes a new mapper on every call.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ConversationFilterEntityMapper_Factory implements Factory<ConversationFilterEntityMapper> {
  @Override
  public ConversationFilterEntityMapper get() {
    // Nothing is kept between calls, so every caller gets its own mapper.
    return newInstance();
  }

  public static ConversationFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationFilterEntityMapper newInstance() {
    return new ConversationFilterEntityMapper();
  }

  // Class initialization of this holder happens once, on first use from create(), which makes
  // INSTANCE lazy and shared.
  private static final class InstanceHolder {
    private static final ConversationFilterEntityMapper_Factory INSTANCE = new ConversationFilterEntityMapper_Factory();
  }
}
