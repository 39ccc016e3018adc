/*
 * Chooses which upcoming-appointment store a caller talks to, using the network state. It holds
 * one cache-backed store and one API-backed store, injected by qualifier and scoped per feature.
 * Because stores throw on operations they do not support, callers must pick the store that
 * supports the call they make.
 */
package com.elravia.telemed.components.appointment_upcoming.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class UpcomingAppointmentDataStoreFactory @Inject constructor(@LocalDataStore private val localUpcomingAppointmentDataStore: IUpcomingAppointmentDataStore,
                                                              @RemoteDataStore private val remoteUpcomingAppointmentDataStore: IUpcomingAppointmentDataStore,
                                                              private val networkProvider: NetworkProvider) {
    fun localDataStore(): IUpcomingAppointmentDataStore {
        return localUpcomingAppointmentDataStore
    }

    fun remoteDataStore(): IUpcomingAppointmentDataStore {
        return remoteUpcomingAppointmentDataStore
    }

    /**
     * The network state is read on every call, so the same caller can get a different store after
     * connectivity changes.
     */
    fun retrieveDataStore(): IUpcomingAppointmentDataStore {
        return if (networkProvider.isOnline()) {
            remoteDataStore()
        } else {
            localDataStore()
        }
    }

    /**
     * Returns the opposite store from retrieveDataStore: local when online, remote when offline.
     */
    fun nonRetrieveDataStore(): IUpcomingAppointmentDataStore {
        return if (networkProvider.isOnline()) {
            localDataStore()
        } else {
            remoteDataStore()
        }
    }

}
