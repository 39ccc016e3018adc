/*
 * Sets out the data-layer operations for reading, saving and clearing a search query per list
 * type. Saving takes the whole model, so its listType field supplies the key.
 */
package com.elravia.telemed.components.appointment_search.data.source

import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel

import io.reactivex.Completable
import io.reactivex.Single

interface ISearchAppointmentsDataStore {

    fun getSearchQuery(listType: String): Single<AppointmentSearchApiModel>
    fun saveAppointmentSearch(appointmentSearchApiModel: AppointmentSearchApiModel): Completable
    fun clearSearchQuery(listType: String): Completable

}
