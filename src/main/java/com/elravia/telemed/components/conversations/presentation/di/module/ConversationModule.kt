/*
 * Tells Dagger which concrete conversation classes to supply for the feature's interfaces, all
 * under the PerFeature scope, so each lives once per feature component. The repository, both data
 * stores and the cache are wired here. Because the local and remote stores share one interface,
 * the qualifier on each binding is what lets a consumer ask for the right one.
 */
package com.elravia.telemed.components.conversations.presentation.di.module

import com.elravia.telemed.components.conversations.data.ConversationRepository
import com.elravia.telemed.components.conversations.data.cache.ConversationCache
import com.elravia.telemed.components.conversations.data.cache.IConversationCache
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory
import com.elravia.telemed.components.conversations.data.source.IConversationDataStore
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface ConversationModule {

    @PerFeature
    @Binds
    @Repository
    fun bindConversationsRepository(repository: ConversationRepository): IConversationRepository

    @PerFeature
    fun bindConversationDataStoreFactory(factory: ConversationDataStoreFactory): ConversationDataStoreFactory

    /**
     * LocalDataStore and RemoteDataStore below both return IConversationDataStore; dropping either
     * qualifier would make the two bindings collide as duplicates.
     */
    @PerFeature
    @Binds
    @LocalDataStore
    fun bindLocalConversationDataStore(dataStore: LocalConversationDataStore): IConversationDataStore

    @PerFeature
    @Binds
    @RemoteDataStore
    fun bindRemoteConversationDataStore(dataStore: RemoteConversationDataStore): IConversationDataStore

    /**
     * Consumers must request IConversationCache together with the Cache qualifier, or Dagger finds
     * no matching binding.
     */
    @PerFeature
    @Binds
    @Cache
    fun bindConversationCache(conversationCache: ConversationCache): IConversationCache
}
