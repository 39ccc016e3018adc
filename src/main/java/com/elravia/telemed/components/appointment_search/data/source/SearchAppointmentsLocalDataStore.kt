/*
 * Implements the data-store operations by passing each call, with its arguments unchanged, to the
 * injected cache and returning the cache's Single or Completable as it is.
 */
package com.elravia.telemed.components.appointment_search.data.source

import com.elravia.telemed.components.appointment_search.data.cache.ISearchAppointmentsCache
import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SearchAppointmentsLocalDataStore @Inject
constructor(@Cache private val cache: ISearchAppointmentsCache) :
    ISearchAppointmentsDataStore {

    override fun getSearchQuery(listType: String): Single<AppointmentSearchApiModel> {
        return cache.getSearchQuery(listType)
    }

    // The model goes to the cache's entity-save call without any mapping here.
    override fun saveAppointmentSearch(appointmentSearchApiModel: AppointmentSearchApiModel): Completable {
        return cache.saveAppointmentSearchEntity(appointmentSearchApiModel)
    }

    // Clearing passes only the list type, the same key that getSearchQuery uses to read.
    override fun clearSearchQuery(listType: String): Completable {
        return cache.clearSearchQuery(listType)
    }
}
