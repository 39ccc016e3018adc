/*
 * A Dagger factory for ChatMessageEntityMapper. On each get it pulls a
 * ChatMessageAttributeEntityMapper from the stored Provider and passes it to the constructor
 * through newInstance. Whether that dependency is shared or fresh depends on the provider, not on
 * this class. Each create call builds a new factory around the given provider.
 */
package com.elravia.telemed.components.chat.data.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageEntityMapper_Factory implements Factory<ChatMessageEntityMapper> {
  private final Provider<ChatMessageAttributeEntityMapper> chatMessageAttributeEntityMapperProvider;

  public ChatMessageEntityMapper_Factory(
      Provider<ChatMessageAttributeEntityMapper> chatMessageAttributeEntityMapperProvider) {
    this.chatMessageAttributeEntityMapperProvider = chatMessageAttributeEntityMapperProvider;
  }

  @Override
  public ChatMessageEntityMapper get() {
    return newInstance(chatMessageAttributeEntityMapperProvider.get());
  }

  public static ChatMessageEntityMapper_Factory create(
      Provider<ChatMessageAttributeEntityMapper> chatMessageAttributeEntityMapperProvider) {
    return new ChatMessageEntityMapper_Factory(chatMessageAttributeEntityMapperProvider);
  }

  public static ChatMessageEntityMapper newInstance(
      ChatMessageAttributeEntityMapper chatMessageAttributeEntityMapper) {
    return new ChatMessageEntityMapper(chatMessageAttributeEntityMapper);
  }
}
