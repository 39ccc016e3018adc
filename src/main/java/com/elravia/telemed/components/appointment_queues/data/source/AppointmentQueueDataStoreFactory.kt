/*
 * Holds the remote and local appointment-queue stores injected under their qualifiers and chooses
 * between them by network state. Direct accessors serve callers that need one specific store.
 */
package com.elravia.telemed.components.appointment_queues.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class AppointmentQueueDataStoreFactory @Inject constructor(
    @RemoteDataStore private val remoteDataStore: IAppointmentQueueDataStore,
    @LocalDataStore private val localDataStore: IAppointmentQueueDataStore,
    private val networkProvider: NetworkProvider
) {

    fun remoteDataStore(): IAppointmentQueueDataStore {
        return remoteDataStore
    }

    fun localDataStore(): IAppointmentQueueDataStore {
        return localDataStore
    }

    /**
     * Connectivity is checked on each call, so a stream already obtained stays bound to the store
     * chosen at that moment, even if the device later goes offline or comes back online.
     */
    fun retrieveDataStore(): IAppointmentQueueDataStore {
        return if (networkProvider.isOnline()) remoteDataStore() else localDataStore()
    }
}
