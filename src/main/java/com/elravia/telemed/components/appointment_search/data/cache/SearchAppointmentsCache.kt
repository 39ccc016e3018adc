/*
 * Keeps one search query per list type in the appointment database, going through the search DAO
 * and converting rows to API models with the entity mapper. A read creates an empty-query row on
 * first access, so later reads and saves find a row for that list type. Saving and clearing do
 * their database work only when the returned Completable is subscribed.
 */
package com.elravia.telemed.components.appointment_search.data.cache

import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity
import com.elravia.telemed.components.appointment_search.data.cache.mapper.AppointmentSearchEntityMapper
import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SearchAppointmentsCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val appointmentSearchEntityMapper: AppointmentSearchEntityMapper,
) : ISearchAppointmentsCache {

    override fun getSearchQuery(listType: String): Single<AppointmentSearchApiModel> {
        return database.appointmentSearchDao()
            .getAppointmentSearchEntityByListTypeSingle(listType)
            .map {
                // With no stored row yet, insert one with an empty query and return it, so the
                // caller gets a model instead of an error.
                if (it.isEmpty()) {
                    val appointmentSearchEntity =
                        AppointmentSearchEntity(listType, "")
                    database.appointmentSearchDao()
                        .insert(appointmentSearchEntity)
                    return@map appointmentSearchEntity
                } else {
                    // List type is the primary key, so at most one row matches.
                    return@map it[0]
                }
            }.map {
                return@map appointmentSearchEntityMapper.map(it)
            }
    }

    override fun saveAppointmentSearchEntity(appointmentSearchApiModel: AppointmentSearchApiModel): Completable {
        return Completable.defer {
            val appointmentSearchEntity =
                appointmentSearchEntityMapper.reverse(appointmentSearchApiModel)
            // Writes nothing when the stored row already equals this entity; either way the save
            // completes.
            database.appointmentSearchDao().update(appointmentSearchEntity)

            return@defer Completable.complete()
        }
    }

    /**
     * Clearing is an insert with an empty query; the REPLACE conflict strategy overwrites any
     * existing row for this list type.
     */
    override fun clearSearchQuery(listType: String): Completable {
        return Completable.defer {
            database.appointmentSearchDao()
                .insert(AppointmentSearchEntity(listType, ""))
            return@defer Completable.complete()
        }
    }

    /**
     * Blocks the calling thread while the three list types are reset one after another.
     */
    override fun clearAllSearchQuery() {
        clearSearchQuery("ARCHIVE").blockingAwait()
        clearSearchQuery("ENFORCED").blockingAwait()
        clearSearchQuery("UNENFORCED").blockingAwait()
    }
}
