/*
 * Holds the two injected configuration stores, chosen by the LocalDataStore and RemoteDataStore
 * qualifiers. Callers use the cache for config writes and appointment ids, and the network for
 * update streams.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import javax.inject.Inject

class ServiceUpdateDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: IServiceUpdateDataStore,
                                                        @RemoteDataStore private val remoteDataStore: IServiceUpdateDataStore) {
    fun localDataStore(): IServiceUpdateDataStore = localDataStore

    fun remoteDataStore(): IServiceUpdateDataStore = remoteDataStore
}
