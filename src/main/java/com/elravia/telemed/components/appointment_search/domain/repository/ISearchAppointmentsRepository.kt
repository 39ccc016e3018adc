/*
 * Declares the repository contract for the appointment search feature: read, save and clear a
 * stored search query for each list type, returned as Rx Single and Completable results.
 */
package com.elravia.telemed.components.appointment_search.domain.repository

import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch

import io.reactivex.Completable
import io.reactivex.Single

interface ISearchAppointmentsRepository {
    fun getSearchQuery(listType: String): Single<AppointmentSearch>

    fun saveAppointmentSearch(appointmentSearch: AppointmentSearch): Completable

    fun clearSearchQuery(listType: String): Completable
}
