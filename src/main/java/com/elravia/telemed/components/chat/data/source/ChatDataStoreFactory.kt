/*
 * Holds the local and remote chat stores, injected by qualifier, and picks one by connectivity.
 * retrieveDataStore reads networkProvider.isOnline on every call, so the choice reflects the state
 * at that moment and is not remembered. Callers that need a particular store, such as for
 * cache-only operations, call localDataStore or remoteDataStore directly.
 */
package com.elravia.telemed.components.chat.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class ChatDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: IChatDataStore,
                                               @RemoteDataStore private val remoteDataStore: IChatDataStore,
                                               private val networkProvider: NetworkProvider) {

    fun localDataStore(): IChatDataStore = localDataStore

    fun remoteDataStore(): IChatDataStore = remoteDataStore

    fun retrieveDataStore(): IChatDataStore =
            if (networkProvider.isOnline) {
                remoteDataStore()
            } else {
                localDataStore()
            }
}
