/*
 * Hands out the local and remote appointment-details stores, which the LocalDataStore and
 * RemoteDataStore qualifiers select at injection.
 */
package com.elravia.telemed.components.appointment_details.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

/**
 * Callers must pick the right store for each call, because the local store throws on the
 * assignment writes and the remote store throws on every read.
 */
@PerFeature
class AppointmentDetailsDataStoreFactory @Inject constructor(
    @param:LocalDataStore private val appointmentDetailsLocalDataStore: IAppointmentDetailsDataStore,
    @param:RemoteDataStore private val appointmentDetailsRemoteDataStore: IAppointmentDetailsDataStore
) {

    fun remoteDataStore(): IAppointmentDetailsDataStore = appointmentDetailsRemoteDataStore

    fun localDataStore(): IAppointmentDetailsDataStore = appointmentDetailsLocalDataStore
}
