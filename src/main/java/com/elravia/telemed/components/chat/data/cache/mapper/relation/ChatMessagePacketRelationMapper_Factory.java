/*
 * A Dagger factory for ChatMessagePacketRelationMapper. Each get call asks the stored Provider for
 * a ChatMessageRelationMapper and passes it to newInstance, which calls the constructor. The
 * provider decides whether that dependency is reused or built again. The static newInstance lets
 * callers supply the dependency directly, with no provider.
 */
package com.elravia.telemed.components.chat.data.cache.mapper.relation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessagePacketRelationMapper_Factory implements Factory<ChatMessagePacketRelationMapper> {
  private final Provider<ChatMessageRelationMapper> chatMessageRelationMapperProvider;

  public ChatMessagePacketRelationMapper_Factory(
      Provider<ChatMessageRelationMapper> chatMessageRelationMapperProvider) {
    this.chatMessageRelationMapperProvider = chatMessageRelationMapperProvider;
  }

  @Override
  public ChatMessagePacketRelationMapper get() {
    return newInstance(chatMessageRelationMapperProvider.get());
  }

  public static ChatMessagePacketRelationMapper_Factory create(
      Provider<ChatMessageRelationMapper> chatMessageRelationMapperProvider) {
    return new ChatMessagePacketRelationMapper_Factory(chatMessageRelationMapperProvider);
  }

  public static ChatMessagePacketRelationMapper newInstance(
      ChatMessageRelationMapper chatMessageRelationMapper) {
    return new ChatMessagePacketRelationMapper(chatMessageRelationMapper);
  }
}
