/*
 * Watches a user's fetched appointments in the database and emits, as an API model, the one with
 * the latest fetch timestamp, switching whenever another appointment becomes latest. Emissions are
 * narrowed twice: first to changes in which appointment is latest or in its fetch time, then to
 * changes of id or fetching user on that row. After that, the full relations are loaded and
 * mapped. Updates go the other way by reverse-mapping an API model to an entity.
 */
package com.elravia.telemed.components.appointment_fetching.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class AppointmentFetchingCache @Inject constructor(private val database: AppointmentDatabase,
                                  private val appointmentEntityMapper: AppointmentEntityMapper) : IAppointmentFetchingCache {

    override fun flowFetchingAppointmentBindToUser(userId: String): Flowable<AppointmentApiModel> {
        return database.appointmentDao().flowFetchedAppointmentsByUserId(userId)
                .filter { it.isNotEmpty() }
                .map {appts ->
                    // the most recently fetched appointment of the user
                    appts.maxByOrNull { it.attributes.fetchedTimestamp }
                }
                .distinctUntilChanged { a1, a2 ->
                    val isSameAppointment = a1.id == a2.id
                    // Example: rows A at 5 and B at 9 emit B; if A is refetched at 12, it becomes
                    // latest and switchMap drops B's row stream.
                    val isSameFetchTime = a1.attributes.fetchedTimestamp == a2.attributes.fetchedTimestamp
                    isSameAppointment && isSameFetchTime
                }
                .switchMap {
                    database.appointmentDao().flowAppointmentById(it.id)
                }
                .distinctUntilChanged { a1, a2 ->
                    val isSameUser = a1.attributes.fetchedByUserId == a2.attributes.fetchedByUserId
                    // Only a change of appointment or fetching user passes. Other edits to the same row are
                    // suppressed.
                    a1.id == a2.id && isSameUser
                }
                .map { database.appointmentRelationDao().getFullAppointmentRelations(listOf(it.id)).first() }
                .map(appointmentEntityMapper::map)
    }

    override fun updateFetchingAppointment(appointment: AppointmentApiModel): Completable {
        return database.appointmentDao().updateCompletable(appointmentEntityMapper.reverse(appointment))
    }
}
