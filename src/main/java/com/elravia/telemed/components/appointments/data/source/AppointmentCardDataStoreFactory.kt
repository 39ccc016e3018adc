/*
 * Picks which appointment-card data store callers should use, from the injected local, remote and
 * mock implementations. The choice depends on whether the network provider reports the device as
 * online when the method is called.
 */
package com.elravia.telemed.components.appointments.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class AppointmentCardDataStoreFactory @Inject constructor(
    @LocalDataStore private val localAppointmentCardDataStore: IAppointmentCardDataStore,
    @RemoteDataStore private val remoteAppointmentCardDataStore: IAppointmentCardDataStore,
    @MockDataStore private val mockAppointmentCardDataStore: IAppointmentCardDataStore,
    private val networkProvider: NetworkProvider
) {

    fun localDataStore(): IAppointmentCardDataStore {
        return localAppointmentCardDataStore

    }

    fun remoteDataStore(): IAppointmentCardDataStore {

        return remoteAppointmentCardDataStore
    }

    /**
     * Online returns the remote store and offline returns the local one. Connectivity is checked
     * on every call, so two calls can return different stores if the network state changes between
     * them.
     */
    fun retrieveDataStore(): IAppointmentCardDataStore {
        return if (networkProvider.isOnline()) {
            remoteDataStore()
        } else {
            localDataStore()
        }
    }

    /**
     * This is the inverse of retrieveDataStore: online returns the local store and offline returns
     * the remote one. At the same network state, it returns the store that retrieveDataStore did
     * not pick.
     */
    fun nonRetrieveDataStore(): IAppointmentCardDataStore {
        return if (networkProvider.isOnline()) {
            localDataStore()
        } else {
            remoteDataStore()
        }
    }
}
