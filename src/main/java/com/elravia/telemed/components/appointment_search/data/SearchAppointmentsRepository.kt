/*
 * Backs the search repository entirely with the factory's local data store, converting between the
 * stored API model and the domain AppointmentSearch with one mapper. Reads convert forward with
 * map, saves convert back with reverse, and clears pass the list type straight to the store.
 */
package com.elravia.telemed.components.appointment_search.data

import com.elravia.telemed.components.appointment_search.data.mapper.AppointmentSearchApiModelMapper
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SearchAppointmentsRepository @Inject constructor(
    private val searchAppointmentDataStoreFactory: SearchAppointmentDataStoreFactory,
    private val appointmentSearchApiModelMapper: AppointmentSearchApiModelMapper
    ) : ISearchAppointmentsRepository {

    /**
     * The mapper runs on the single emitted model; an error from the store passes through this
     * Single unchanged.
     */
    override fun getSearchQuery(listType: String): Single<AppointmentSearch> =
        searchAppointmentDataStoreFactory.localDataStore()
            .getSearchQuery(listType)
            .map { appointmentSearchApiModel ->
                appointmentSearchApiModelMapper.map(appointmentSearchApiModel)
            }

    override fun saveAppointmentSearch(appointmentSearch: AppointmentSearch): Completable =
        searchAppointmentDataStoreFactory.localDataStore()
            .saveAppointmentSearch(appointmentSearchApiModelMapper.reverse(appointmentSearch))

    override fun clearSearchQuery(listType: String): Completable =
        searchAppointmentDataStoreFactory.localDataStore()
            .clearSearchQuery(listType)
}
