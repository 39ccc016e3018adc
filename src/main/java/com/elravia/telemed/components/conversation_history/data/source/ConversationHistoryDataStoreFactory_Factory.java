/*
 * Builds ConversationHistoryDataStoreFactory from a single IConversationHistoryDataStore, the
 * local one, which is read from its provider each time get runs. create stores the provider, and
 * get resolves it and passes the result to newInstance, which calls the constructor.
 */
package com.elravia.telemed.components.conversation_history.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationHistoryDataStoreFactory_Factory implements Factory<ConversationHistoryDataStoreFactory> {
  private final Provider<IConversationHistoryDataStore> localConversationHistoryDataStoreProvider;

  public ConversationHistoryDataStoreFactory_Factory(
      Provider<IConversationHistoryDataStore> localConversationHistoryDataStoreProvider) {
    this.localConversationHistoryDataStoreProvider = localConversationHistoryDataStoreProvider;
  }

  /**
   * Gives a new data store factory per call; the data store it wraps is whatever the provider
   * returns at that moment.
   */
  @Override
  public ConversationHistoryDataStoreFactory get() {
    return newInstance(localConversationHistoryDataStoreProvider.get());
  }

  public static ConversationHistoryDataStoreFactory_Factory create(
      Provider<IConversationHistoryDataStore> localConversationHistoryDataStoreProvider) {
    return new ConversationHistoryDataStoreFactory_Factory(localConversationHistoryDataStoreProvider);
  }

  public static ConversationHistoryDataStoreFactory newInstance(
      IConversationHistoryDataStore localConversationHistoryDataStore) {
    return new ConversationHistoryDataStoreFactory(localConversationHistoryDataStore);
  }
}
