/*
 * Creates ChatMessageMapper objects, each wrapping the ChatMessageAttributeMapper obtained from
 * the stored provider when get() runs. This forms the middle link of a chain in which the
 * attribute mapper itself depends on a file metadata mapper.
 */
package com.elravia.telemed.patient.chat.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMessageMapper_Factory implements Factory<ChatMessageMapper> {
  private final Provider<ChatMessageAttributeMapper> chatMessageAttributeMapperProvider;

  public ChatMessageMapper_Factory(
      Provider<ChatMessageAttributeMapper> chatMessageAttributeMapperProvider) {
    this.chatMessageAttributeMapperProvider = chatMessageAttributeMapperProvider;
  }

  @Override
  public ChatMessageMapper get() {
    return newInstance(chatMessageAttributeMapperProvider.get());
  }

  public static ChatMessageMapper_Factory create(
      Provider<ChatMessageAttributeMapper> chatMessageAttributeMapperProvider) {
    return new ChatMessageMapper_Factory(chatMessageAttributeMapperProvider);
  }

  /**
   * This is the construction path that get() uses. A caller that already holds an attribute mapper
   * can use it without a provider.
   */
  public static ChatMessageMapper newInstance(
      ChatMessageAttributeMapper chatMessageAttributeMapper) {
    return new ChatMessageMapper(chatMessageAttributeMapper);
  }
}
