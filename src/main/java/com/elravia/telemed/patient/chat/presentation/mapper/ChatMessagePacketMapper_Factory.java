/*
 * Creates ChatMessagePacketMapper objects from a ChatMessageMapper resolved through the stored
 * provider. It is the outermost step of the chain from packet mapper to message mapper to
 * attribute mapper.
 */
package com.elravia.telemed.patient.chat.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessagePacketMapper_Factory implements Factory<ChatMessagePacketMapper> {
  private final Provider<ChatMessageMapper> chatMessageMapperProvider;

  public ChatMessagePacketMapper_Factory(Provider<ChatMessageMapper> chatMessageMapperProvider) {
    this.chatMessageMapperProvider = chatMessageMapperProvider;
  }

  @Override
  public ChatMessagePacketMapper get() {
    // The message mapper is resolved again on each call, and that in turn may build a new
    // attribute mapper if those providers are unscoped.
    return newInstance(chatMessageMapperProvider.get());
  }

  public static ChatMessagePacketMapper_Factory create(
      Provider<ChatMessageMapper> chatMessageMapperProvider) {
    return new ChatMessagePacketMapper_Factory(chatMessageMapperProvider);
  }

  public static ChatMessagePacketMapper newInstance(ChatMessageMapper chatMessageMapper) {
    return new ChatMessagePacketMapper(chatMessageMapper);
  }
}
