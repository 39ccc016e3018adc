/*
 * Dagger module that wires the conversation history data layer. It binds the concrete caches, the
 * local data store and the repository to their interfaces, so consumers ask for the interface
 * together with its qualifier. The @Binds entries are @PerFeature, so one instance of each is
 * shared within a component instance.
 */
package com.elravia.telemed.components.conversation_history.presentation.di.module

import com.elravia.telemed.components.conversation_history.data.ConversationHistoryRepository
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryArchiveCache
import com.elravia.telemed.components.conversation_history.data.cache.ConversationHistoryCache
import com.elravia.telemed.components.conversation_history.data.cache.IConversationHistoryCache
import com.elravia.telemed.components.conversation_history.data.source.ConversationHistoryDataStoreFactory
import com.elravia.telemed.components.conversation_history.data.source.IConversationHistoryDataStore
import com.elravia.telemed.components.conversation_history.data.source.LocalConversationHistoryDataStore
import com.elravia.telemed.components.conversation_history.domain.repository.IConversationHistoryRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface ConversationHistoryModule {

    @PerFeature
    fun conversationHistoryDataStoreFactory(factory: ConversationHistoryDataStoreFactory): ConversationHistoryDataStoreFactory

    @PerFeature
    @Binds
    @Cache
    fun bindConversationsCache(cache: ConversationHistoryCache): IConversationHistoryCache

    @PerFeature
    @Binds
    @CacheArchive
    fun bindConversationsArchiveCache(cache: ConversationHistoryArchiveCache): IConversationHistoryCache

    @PerFeature
    @Binds
    @LocalDataStore
    fun bindLocalConversationCardsDataStore(dataStore: LocalConversationHistoryDataStore): IConversationHistoryDataStore

    @PerFeature
    @Binds
    @Repository
    fun bindConversationsRepository(repository: ConversationHistoryRepository): IConversationHistoryRepository
}
