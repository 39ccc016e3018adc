/*
 * Holds the local and remote appointment-close stores injected under their qualifiers and hands
 * one out, either directly or by checking connectivity at call time. In the shown stores each
 * operation works on one side only, so callers must pick the store that supports the call rather
 * than rely on the online switch.
 */
package com.elravia.telemed.components.appointment_close.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

/**
 * One instance per feature scope, so every consumer in that feature gets these same two store
 * references.
 */
@PerFeature
class AppointmentCloseDataStoreFactory @Inject constructor(@param:LocalDataStore private val localDataStore: IAppointmentCloseDataStore, @param:RemoteDataStore private val remoteDataStore: IAppointmentCloseDataStore, private val networkProvider: NetworkProvider) {

    fun localDataStore(): IAppointmentCloseDataStore {
        return localDataStore
    }

    fun remoteDataStore(): IAppointmentCloseDataStore {
        return remoteDataStore
    }

    /**
     * Reads isOnline on each call and caches nothing, so two calls can return different stores if
     * connectivity changes between them.
     */
    fun retrieveDataStore(): IAppointmentCloseDataStore {
        return if (networkProvider.isOnline) {
            remoteDataStore
        } else localDataStore
    }

    // Opposite of retrieveDataStore: local store while online, remote store while offline
    fun nonRetrieveDataStore(): IAppointmentCloseDataStore {
        return if (networkProvider.isOnline) {
            localDataStore
        } else remoteDataStore
    }

}
