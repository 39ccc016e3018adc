/*
 * Declares the cache for saved search queries keyed by list type: read one as a Single, save or
 * clear one as a Completable, and clear all.
 */
package com.elravia.telemed.components.appointment_search.data.cache

import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISearchAppointmentsCache {

    fun getSearchQuery(listType: String): Single<AppointmentSearchApiModel>

    fun saveAppointmentSearchEntity(appointmentSearchApiModel: AppointmentSearchApiModel): Completable

    fun clearSearchQuery(listType: String): Completable

    fun clearAllSearchQuery()
}
