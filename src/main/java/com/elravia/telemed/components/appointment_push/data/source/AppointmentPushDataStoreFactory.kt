/*
 * Hands out one of two injected appointment push stores, told apart by the local and remote
 * qualifiers, and picks between them by network state. The class is marked with the PerFeature
 * scope.
 */
package com.elravia.telemed.components.appointment_push.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class AppointmentPushDataStoreFactory @Inject constructor(private val networkProvider: NetworkProvider,
                                                          @LocalDataStore private val appointmentPushLocalDataStore: IAppointmentPushDataStore,
                                                          @RemoteDataStore private val appointmentPushRemoteDataStore: IAppointmentPushDataStore) {

    fun remoteDataStore(): IAppointmentPushDataStore {
        return appointmentPushRemoteDataStore
    }

    fun localDataStore(): IAppointmentPushDataStore {
        return appointmentPushLocalDataStore
    }

    /**
     * Network state is checked again on every call: remote while online, local otherwise. Each
     * store throws IllegalStateException for the operations it lacks, for example local
     * getAppointmentById or remote saveAppointmentApiModels. Callers that need such an operation
     * must ask remoteDataStore() or localDataStore() directly.
     */
    fun retrieveDataStore(): IAppointmentPushDataStore {
        return if (networkProvider.isOnline()) {
            remoteDataStore()

        } else {
            localDataStore()
        }
    }
}
