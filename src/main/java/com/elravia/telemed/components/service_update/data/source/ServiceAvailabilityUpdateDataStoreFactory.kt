/*
 * Holds the two injected availability stores, chosen by the LocalDataStore and RemoteDataStore
 * qualifiers, and hands either out on request. The local store supports only updates, while the
 * remote one supports both the live feed and updates.
 */
package com.elravia.telemed.components.service_update.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import javax.inject.Inject

class ServiceAvailabilityUpdateDataStoreFactory @Inject constructor(@LocalDataStore private val localDataStore: IServiceAvailabilityUpdateDataStore,
                                                                    @RemoteDataStore private val remoteDataStore: IServiceAvailabilityUpdateDataStore) {
    fun localDataStore(): IServiceAvailabilityUpdateDataStore = localDataStore

    fun remoteDataStore(): IServiceAvailabilityUpdateDataStore = remoteDataStore
}
