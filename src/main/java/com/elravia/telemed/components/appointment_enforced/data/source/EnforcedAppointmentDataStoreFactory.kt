/*
 * Chooses which IEnforcedAppointmentDataStore a caller reads from, based on
 * NetworkProvider.isOnline(). retrieveDataStore and nonRetrieveDataStore take opposite branches
 * for the same network state. localDataStore and remoteDataStore both return the mock store, so
 * every path ends at that same instance whatever the network state.
 */
package com.elravia.telemed.components.appointment_enforced.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class EnforcedAppointmentDataStoreFactory @Inject constructor(
    @param:LocalDataStore private val localAppointmentCardDataStore: IEnforcedAppointmentDataStore,
    @param:RemoteDataStore private val remoteAppointmentCardDataStore: IEnforcedAppointmentDataStore,
    @param:MockDataStore private val mockAppointmentCardDataStore: IEnforcedAppointmentDataStore,
    private val networkProvider: NetworkProvider
) {

    // Local and remote both serve the mock data store for now.
    fun localDataStore(): IEnforcedAppointmentDataStore {
        return mockAppointmentCardDataStore
    }

    fun remoteDataStore(): IEnforcedAppointmentDataStore {
        return mockAppointmentCardDataStore
    }

    /**
     * Online gives remoteDataStore and offline gives localDataStore; isOnline is read again on
     * every call.
     */
    fun retrieveDataStore(): IEnforcedAppointmentDataStore =
        if (networkProvider.isOnline()) remoteDataStore() else localDataStore()

    /**
     * Online gives localDataStore and offline gives remoteDataStore, the reverse of
     * retrieveDataStore.
     */
    fun nonRetrieveDataStore(): IEnforcedAppointmentDataStore = if (networkProvider.isOnline()) {
        localDataStore()
    } else {
        remoteDataStore()
    }
}
