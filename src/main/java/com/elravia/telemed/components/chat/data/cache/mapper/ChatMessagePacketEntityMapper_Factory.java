/*
 * A Dagger factory for ChatMessagePacketEntityMapper, which takes no dependencies. Every create
 * call returns the single holder instance, while get and newInstance each build a new mapper.
 */
package com.elravia.telemed.components.chat.data.cache.mapper;

import dagger.internal.Factory;

public final class ChatMessagePacketEntityMapper_Factory implements Factory<ChatMessagePacketEntityMapper> {
  @Override
  public ChatMessagePacketEntityMapper get() {
    return newInstance();
  }

  public static ChatMessagePacketEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMessagePacketEntityMapper newInstance() {
    return new ChatMessagePacketEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ChatMessagePacketEntityMapper_Factory INSTANCE = new ChatMessagePacketEntityMapper_Factory();
  }
}
