/*
 * Produces ChatRepository objects by combining a ChatDataStoreFactory with a
 * ChatMessagePacketApiModelMapper. The two providers are held from create() onward. get() resolves
 * them in declaration order and passes the results to newInstance, the one place that calls the
 * repository constructor, so a repository can also be built from plain objects without providers.
 */
package com.elravia.telemed.components.chat.data;

import com.elravia.telemed.components.chat.data.mapper.ChatMessagePacketApiModelMapper;
import com.elravia.telemed.components.chat.data.source.ChatDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  // Supplies the data-store factory, which the repository receives as its first constructor
  // argument.
  private final Provider<ChatDataStoreFactory> factoryProvider;

  private final Provider<ChatMessagePacketApiModelMapper> chatMessagePacketApiModelMapperProvider;

  public ChatRepository_Factory(Provider<ChatDataStoreFactory> factoryProvider,
      Provider<ChatMessagePacketApiModelMapper> chatMessagePacketApiModelMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.chatMessagePacketApiModelMapperProvider = chatMessagePacketApiModelMapperProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(factoryProvider.get(), chatMessagePacketApiModelMapperProvider.get());
  }

  public static ChatRepository_Factory create(Provider<ChatDataStoreFactory> factoryProvider,
      Provider<ChatMessagePacketApiModelMapper> chatMessagePacketApiModelMapperProvider) {
    return new ChatRepository_Factory(factoryProvider, chatMessagePacketApiModelMapperProvider);
  }

  public static ChatRepository newInstance(ChatDataStoreFactory factory,
      ChatMessagePacketApiModelMapper chatMessagePacketApiModelMapper) {
    return new ChatRepository(factory, chatMessagePacketApiModelMapper);
  }
}
