/*
 * Returns the injected local data store. It is the only store this factory exposes.
 */
package com.elravia.telemed.components.appointment_search.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore

import javax.inject.Inject

class SearchAppointmentDataStoreFactory @Inject
constructor(@LocalDataStore private val localDataStore: ISearchAppointmentsDataStore) {

    fun localDataStore(): ISearchAppointmentsDataStore {
        return localDataStore
    }
}
