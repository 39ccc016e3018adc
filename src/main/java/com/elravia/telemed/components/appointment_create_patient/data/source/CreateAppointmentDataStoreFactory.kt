/*
 * Per-feature holder for the data store injected under the RemoteDataStore qualifier, whose
 * remoteDataStore() returns that same instance on every call.
 */
package com.elravia.telemed.components.appointment_create_patient.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class CreateAppointmentDataStoreFactory @Inject constructor(
    @RemoteDataStore private val remoteDataStore: ICreateAppointmentDataStore
) {

    fun remoteDataStore(): ICreateAppointmentDataStore = remoteDataStore
}
