/*
 * Dagger bindings for the session-restore feature that map interfaces to concrete classes, so
 * injection sites ask for the interface types. Each @Binds entry is @PerFeature, so one component
 * shares a single instance of each. The conversation cache, data stores and repository are bound
 * here too, so conversation types can be injected within this component.
 */
package com.elravia.telemed.components.session_restore.presentation.di

import com.elravia.telemed.components.conversations.data.ConversationRepository
import com.elravia.telemed.components.conversations.data.cache.ConversationCache
import com.elravia.telemed.components.conversations.data.cache.IConversationCache
import com.elravia.telemed.components.conversations.data.source.ConversationDataStoreFactory
import com.elravia.telemed.components.conversations.data.source.IConversationDataStore
import com.elravia.telemed.components.conversations.data.source.LocalConversationDataStore
import com.elravia.telemed.components.conversations.data.source.RemoteConversationDataStore
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.session_restore.data.SessionRestoreRepository
import com.elravia.telemed.components.session_restore.data.source.ISessionInfoDataSource
import com.elravia.telemed.components.session_restore.data.source.SessionInfoDataSource
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
internal interface SessionRestoreModule {

    @PerFeature
    @Binds
    fun provideSessionRestoreDataSource(dataSource: SessionInfoDataSource): ISessionInfoDataSource

    @PerFeature
    @Binds
    @Repository
    fun provideSessionRestoreRepository(repository: SessionRestoreRepository): ISessionRestoreRepository

    @PerFeature
    @Binds
    @Cache
    fun bindConversationCache(conversationCache: ConversationCache): IConversationCache

    @PerFeature
    fun bindConversationDataStoreFactory(factory: ConversationDataStoreFactory): ConversationDataStoreFactory

    @PerFeature
    @Binds
    @RemoteDataStore
    fun bindRemoteConversationDataStore(dataStore: RemoteConversationDataStore): IConversationDataStore

    @PerFeature
    @Binds
    @LocalDataStore
    fun bindLocalConversationDataStore(dataStore: LocalConversationDataStore): IConversationDataStore

    @PerFeature
    @Binds
    @Repository
    fun bindConversationsRepository(repository: ConversationRepository): IConversationRepository

}
