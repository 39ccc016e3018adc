/*
 * Gives callers one injected holder for the three data store implementations, told apart by the
 * remote, local and mock qualifiers. A caller picks a source by method instead of injecting each
 * one. Every getter returns the same instance it was built with.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

/**
 * All three parameters share the interface type, so without the qualifiers each would request the
 * same binding.
 */
@PerFeature
class AppointmentEstimatedTimeDataStoreFactory @Inject constructor(@RemoteDataStore private val remoteDataStore: IAppointmentEstimatedTimeDataStore,
                                                                   @LocalDataStore private val localDataStore: IAppointmentEstimatedTimeDataStore,
                                                                   @MockDataStore private val mockDataStore: IAppointmentEstimatedTimeDataStore) {

    fun remoteDataStore(): IAppointmentEstimatedTimeDataStore = remoteDataStore

    fun localDataStore(): IAppointmentEstimatedTimeDataStore = localDataStore

    fun mockDataStore(): IAppointmentEstimatedTimeDataStore = mockDataStore
}
