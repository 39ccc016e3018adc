/*
 * Dagger factory that creates a ConversationHistoryRepository from a data-store factory and a
 * mapper for conversation card API models. get() asks both providers for instances on each call
 * and hands them to newInstance, which calls the repository constructor, so each call returns a
 * new repository. create() only stores the providers, leaving all instance creation to get() or
 * newInstance.
 */
package com.elravia.telemed.components.conversation_history.data;

import com.elravia.telemed.components.conversation_history.data.mapper.ConversationCardApiModelMapper;
import com.elravia.telemed.components.conversation_history.data.source.ConversationHistoryDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryRepository_Factory implements Factory<ConversationHistoryRepository> {
  private final Provider<ConversationHistoryDataStoreFactory> factoryProvider;

  private final Provider<ConversationCardApiModelMapper> conversationCardApiModelMapperProvider;

  public ConversationHistoryRepository_Factory(
      Provider<ConversationHistoryDataStoreFactory> factoryProvider,
      Provider<ConversationCardApiModelMapper> conversationCardApiModelMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.conversationCardApiModelMapperProvider = conversationCardApiModelMapperProvider;
  }

  @Override
  public ConversationHistoryRepository get() {
    // Sharing of the store factory and mapper across repositories is decided by how the two
    // providers are scoped.
    return newInstance(factoryProvider.get(), conversationCardApiModelMapperProvider.get());
  }

  public static ConversationHistoryRepository_Factory create(
      Provider<ConversationHistoryDataStoreFactory> factoryProvider,
      Provider<ConversationCardApiModelMapper> conversationCardApiModelMapperProvider) {
    return new ConversationHistoryRepository_Factory(factoryProvider, conversationCardApiModelMapperProvider);
  }

  /**
   * Usable without Dagger when both dependencies are already built; the argument order follows the
   * repository constructor.
   */
  public static ConversationHistoryRepository newInstance(
      ConversationHistoryDataStoreFactory factory,
      ConversationCardApiModelMapper conversationCardApiModelMapper) {
    return new ConversationHistoryRepository(factory, conversationCardApiModelMapper);
  }
}
