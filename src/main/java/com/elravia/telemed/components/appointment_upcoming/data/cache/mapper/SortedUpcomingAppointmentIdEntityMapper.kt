/*
 * Converts between the cached Room row and the plain API model, copying id and version unchanged
 * in each direction. Because both are data classes with the same two fields, map(reverse(x))
 * equals x. The mapper has no dependencies, and injection only needs the empty constructor.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache.mapper

import com.elravia.telemed.components.appointment_upcoming.data.cache.entity.SortedUpcomingAppointmentIdEntity
import com.elravia.telemed.components.appointment_upcoming.data.model.SortedUpcomingAppointmentIdApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SortedUpcomingAppointmentIdEntityMapper @Inject constructor() : BaseMapper<SortedUpcomingAppointmentIdEntity, SortedUpcomingAppointmentIdApiModel>() {

    /**
     * Copies fields one to one, so a version of 0 or a negative version passes through without a
     * check.
     */
    override fun map(from: SortedUpcomingAppointmentIdEntity): SortedUpcomingAppointmentIdApiModel {
        return SortedUpcomingAppointmentIdApiModel(
                id = from.id,
                version = from.version
        )
    }

    override fun reverse(to: SortedUpcomingAppointmentIdApiModel): SortedUpcomingAppointmentIdEntity {
        return SortedUpcomingAppointmentIdEntity(
                id = to.id,
                version = to.version
        )
    }
}
