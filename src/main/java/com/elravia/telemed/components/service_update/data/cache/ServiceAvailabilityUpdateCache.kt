/*
 * Room-backed availability cache that passes the whole batch and the list type to the database's
 * serviceUpdateDao in a single call, wrapped in a Single built by RoomQueryFactory.
 */
package com.elravia.telemed.components.service_update.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Single
import javax.inject.Inject

class ServiceAvailabilityUpdateCache
@Inject constructor(
    private val database: AppointmentDatabase,
    private val roomQueryFactory: RoomQueryFactory
) : IServiceAvailabilityUpdateCache {

    override fun updateServiceAvailabilityByListType(
        data: List<ServiceAvailabilityUpdateApiModel>,
        listType: String
    ): Single<List<ServiceAvailabilityUpdateApiModel>> =
        roomQueryFactory.createSingle {
            // The returned list comes from the DAO's update, so it may hold fewer entries than
            // data when some services have no stored row for this list type.
            database.serviceUpdateDao().update(data, listType)
        }

}
