/*
 * Hands out the two appointment-group data stores, told apart only by their Remote and Local
 * qualifiers, so callers choose the source by method name. The factory itself is
 * PerFeature-scoped, and it keeps both instances it was given.
 */
package com.elravia.telemed.components.appointment_group.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class AppointmentGroupDataStoreFactory @Inject constructor(
    @param:RemoteDataStore private val remoteDataStore: IAppointmentGroupDataStore,
    @param:LocalDataStore private val localDataStore: IAppointmentGroupDataStore
) {
    fun remoteDataStore(): IAppointmentGroupDataStore = remoteDataStore

    fun localDataStore(): IAppointmentGroupDataStore = localDataStore
}
