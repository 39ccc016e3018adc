/*
 * A Room-backed local cache for estimated times and appointment ids. Writes go straight to the
 * estimated-time DAO. The two read streams come from DAO flows, mapped through the entity mapper
 * or down to plain ids. Both read streams drop consecutive equal lists, so unchanged data does not
 * trigger downstream work again.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache

import com.elravia.telemed.components.appointment_estimated_time.data.cache.mapper.AppointmentEstimatedTimeEntityMapper
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class AppointmentEstimatedTimeCache @Inject constructor(
        private val database: AppointmentDatabase,
        private val estimatedTimeEntityMapper: AppointmentEstimatedTimeEntityMapper) : IAppointmentEstimatedTimeCache {

    override fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Completable {
        // fromAction defers the insert until subscription. The DAO's REPLACE strategy overwrites
        // rows that already exist.
        return Completable.fromAction { database.appointmentEstimatedTimeDao().insert(estimatedTimeEntityMapper.reverse(appointmentEstimatedTimeApiModels)) }
    }

    override fun flowAppointmentsIds(): Flowable<List<String>> {
        // The id order follows the sorted DAO query. distinctUntilChanged stops a re-query that
        // returns the same ids from reopening the socket in the repository.
        return database.sortedUnenforcedAppointmentIdDao().flowSortedAppointmentIdEntities()
                .map { it.map(SortedAppointmentIdEntity::id) }
                .distinctUntilChanged()
    }

    override fun flowAppointmentsEstimatedTime(): Flowable<List<AppointmentEstimatedTimeApiModel>> {
        // The rows are mapped before the comparison, so equality is checked on the API models, not
        // on the entities.
        return database.appointmentEstimatedTimeDao().flowAppointmentEstimatedTimeEntities()
                .map(estimatedTimeEntityMapper::map)
                .distinctUntilChanged()
    }
}
