/*
 * Holds the three appointment-fetching data stores, each injected under its qualifier, and returns
 * them unchanged. Each store implements only some operations and throws IllegalStateException for
 * the rest. Callers must therefore pick the store that supports the operation they need.
 */
package com.elravia.telemed.components.appointment_fetching.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

/**
 * Scoped per feature, so every consumer within one feature scope gets the same factory and the
 * same three stores.
 */
@PerFeature
class AppointmentFetchingDataStoreFactory @Inject constructor(
    @RemoteDataStore private val remoteDataStore: IAppointmentFetchingDataStore,
    @MockDataStore private val mockDataStore: IAppointmentFetchingDataStore,
    @LocalDataStore private val localDataStore: IAppointmentFetchingDataStore
) {

    fun mockDataStore(): IAppointmentFetchingDataStore {
        return mockDataStore
    }

    fun remoteDataStore(): IAppointmentFetchingDataStore {
        return remoteDataStore
    }

    fun localDataStore(): IAppointmentFetchingDataStore {
        return localDataStore
    }
}
