/*
 * Supplies ConversationFilterApiModelMapper objects: the factory itself is shared through
 * create(), and get() builds a fresh mapper on every call.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class ConversationFilterApiModelMapper_Factory implements Factory<ConversationFilterApiModelMapper> {
  @Override
  public ConversationFilterApiModelMapper get() {
    // Each call returns a distinct new mapper, because nothing is stored between calls.
    return newInstance();
  }

  public static ConversationFilterApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationFilterApiModelMapper newInstance() {
    return new ConversationFilterApiModelMapper();
  }

  // INSTANCE is built on the first create() call, when the JVM initializes this holder, and it is
  // never replaced afterwards.
  private static final class InstanceHolder {
    private static final ConversationFilterApiModelMapper_Factory INSTANCE = new ConversationFilterApiModelMapper_Factory();
  }
}
