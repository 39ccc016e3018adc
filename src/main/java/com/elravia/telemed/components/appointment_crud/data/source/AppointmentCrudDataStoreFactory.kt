/*
 * Chooses which appointment data store handles a call. Both stores are injected under local and
 * remote qualifiers and kept for the feature scope. retrieveDataStore returns the remote one while
 * the network provider reports online and the local one otherwise.
 */
package com.elravia.telemed.components.appointment_crud.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class AppointmentCrudDataStoreFactory @Inject constructor(
        @LocalDataStore private val localDataStore: IAppointmentCrudDataStore,
        @RemoteDataStore private val remoteDataStore: IAppointmentCrudDataStore,
        private val networkProvider: NetworkProvider
) {

    fun localDataStore(): IAppointmentCrudDataStore = localDataStore

    fun remoteDataStore(): IAppointmentCrudDataStore = remoteDataStore

    /**
     * The online check runs on every call, so a store fetched earlier is not swapped when
     * connectivity changes later.
     */
    fun retrieveDataStore(): IAppointmentCrudDataStore =
            when {
                networkProvider.isOnline -> remoteDataStore()
                else -> localDataStore()
            }
}
