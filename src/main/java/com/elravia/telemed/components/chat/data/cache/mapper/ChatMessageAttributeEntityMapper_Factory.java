/*
 * A Dagger factory for ChatMessageAttributeEntityMapper, which needs no dependencies. One shared
 * factory, held in a lazily loaded holder class, is returned by every create call, while get and
 * newInstance build a fresh mapper each time.
 */
package com.elravia.telemed.components.chat.data.cache.mapper;

import dagger.internal.Factory;

public final class ChatMessageAttributeEntityMapper_Factory implements Factory<ChatMessageAttributeEntityMapper> {
  @Override
  public ChatMessageAttributeEntityMapper get() {
    return newInstance();
  }

  public static ChatMessageAttributeEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessageAttributeEntityMapper newInstance() {
    return new ChatMessageAttributeEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ChatMessageAttributeEntityMapper_Factory INSTANCE = new ChatMessageAttributeEntityMapper_Factory();
  }
}
