/*
 * Hands out one of two injected conversation stores: the one qualified as local, the one qualified
 * as remote, or whichever of them suits the network state at the moment of the call.
 */
package com.elravia.telemed.components.conversations.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class ConversationDataStoreFactory @Inject constructor(
        @LocalDataStore
        private val localConversationDataStore: IConversationDataStore,
        @RemoteDataStore
        private val remoteConversationDataStore: IConversationDataStore,
        private val networkProvider: NetworkProvider
) {

    fun localDataStore(): IConversationDataStore = localConversationDataStore

    fun remoteDataStore(): IConversationDataStore = remoteConversationDataStore

    /**
     * Asks the network provider on every call and keeps no result, so a store fetched while
     * offline stays local even after connectivity returns; callers needing one side regardless of
     * connectivity use localDataStore or remoteDataStore instead.
     */
    fun retrieveDataStore(): IConversationDataStore {
        return if (networkProvider.isOnline()) remoteDataStore() else localDataStore()
    }
}
