/*
 * Binds the chat data-layer interfaces to their concrete classes for this feature. Two
 * IChatDataStore implementations are told apart by the RemoteDataStore and LocalDataStore
 * qualifiers, and the repository, API and cache each get a single binding. Every Binds method is
 * PerFeature, so each of these is created once per ChatComponent.
 */
package com.elravia.telemed.patient.chat.presentation.di.module

import com.elravia.telemed.components.chat.data.ChatRepository
import com.elravia.telemed.components.chat.data.cache.ChatCache
import com.elravia.telemed.components.chat.data.cache.IChatCache
import com.elravia.telemed.components.chat.data.network.ChatApi
import com.elravia.telemed.components.chat.data.network.IChatApi
import com.elravia.telemed.components.chat.data.source.ChatDataStoreFactory
import com.elravia.telemed.components.chat.data.source.IChatDataStore
import com.elravia.telemed.components.chat.data.source.LocalChatDataStore
import com.elravia.telemed.components.chat.data.source.RemoteChatDataStore
import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface ChatModule {
    /**
     * Both data stores bind the same IChatDataStore type, so without distinct qualifiers Dagger
     * would report a duplicate binding.
     */
    @RemoteDataStore
    @Binds
    @PerFeature
    fun bindRemoteDataStore(dataStore: RemoteChatDataStore): IChatDataStore

    @LocalDataStore
    @Binds
    @PerFeature
    fun bindLocalDataStore(dataStore: LocalChatDataStore): IChatDataStore

    @PerFeature
    fun bindDataStoreFactory(factory: ChatDataStoreFactory): ChatDataStoreFactory

    /**
     * Carries the same Repository qualifier as ChatComponentApi.chatRepository, so the repository
     * exposed there resolves to ChatRepository.
     */
    @Repository
    @Binds
    @PerFeature
    fun bindRepository(repository: ChatRepository): IChatRepository

    @Api
    @Binds
    @PerFeature
    fun bindApi(api: ChatApi): IChatApi

    @Cache
    @Binds
    @PerFeature
    fun bindCache(cache: ChatCache): IChatCache
}
