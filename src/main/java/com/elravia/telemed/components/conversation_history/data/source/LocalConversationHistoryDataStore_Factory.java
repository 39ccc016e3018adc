/*
 * Creates LocalConversationHistoryDataStore, which takes a live and an archived
 * IConversationHistoryCache. Unlike the other factories here, get does not resolve the cache
 * providers. It wraps each one in a Lazy, so the data store reaches a cache only when it first
 * calls get on it, and then keeps that one instance.
 */
package com.elravia.telemed.components.conversation_history.data.source;

import com.elravia.telemed.components.conversation_history.data.cache.IConversationHistoryCache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalConversationHistoryDataStore_Factory implements Factory<LocalConversationHistoryDataStore> {
  /**
   * Both fields have the same type, so only their order in the constructor and in create tells
   * live from archived; swapping the arguments would swap the caches without any compile error.
   */
  private final Provider<IConversationHistoryCache> conversationHistoryCacheLiveProvider;

  private final Provider<IConversationHistoryCache> conversationHistoryCacheArchivedProvider;

  public LocalConversationHistoryDataStore_Factory(
      Provider<IConversationHistoryCache> conversationHistoryCacheLiveProvider,
      Provider<IConversationHistoryCache> conversationHistoryCacheArchivedProvider) {
    this.conversationHistoryCacheLiveProvider = conversationHistoryCacheLiveProvider;
    this.conversationHistoryCacheArchivedProvider = conversationHistoryCacheArchivedProvider;
  }

  /**
   * Each call makes fresh Lazy wrappers, so two data stores do not share a memoized cache unless
   * the providers themselves are scoped.
   */
  @Override
  public LocalConversationHistoryDataStore get() {
    return newInstance(DoubleCheck.lazy(conversationHistoryCacheLiveProvider), DoubleCheck.lazy(conversationHistoryCacheArchivedProvider));
  }

  public static LocalConversationHistoryDataStore_Factory create(
      Provider<IConversationHistoryCache> conversationHistoryCacheLiveProvider,
      Provider<IConversationHistoryCache> conversationHistoryCacheArchivedProvider) {
    return new LocalConversationHistoryDataStore_Factory(conversationHistoryCacheLiveProvider, conversationHistoryCacheArchivedProvider);
  }

  public static LocalConversationHistoryDataStore newInstance(
      Lazy<IConversationHistoryCache> conversationHistoryCacheLiveProvider,
      Lazy<IConversationHistoryCache> conversationHistoryCacheArchivedProvider) {
    return new LocalConversationHistoryDataStore(conversationHistoryCacheLiveProvider, conversationHistoryCacheArchivedProvider);
  }
}
