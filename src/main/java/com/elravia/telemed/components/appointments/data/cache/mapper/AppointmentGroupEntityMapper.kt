/*
 * Writes appointment groups to the cache; only the API-to-entity direction works.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupEntityMapper @Inject constructor(): BaseMapper<AppointmentGroupEntity, AppointmentGroupApiModel>() {

    /**
     * Always throws IllegalStateException, so groups cannot be read back through this mapper.
     */
    override fun map(from: AppointmentGroupEntity): Nothing {
        throw IllegalStateException("Not implemented")
    }

    /**
     * The stored row holds just the group id and the id of its current appointment.
     */
    override fun reverse(to: AppointmentGroupApiModel): AppointmentGroupEntity {
        return AppointmentGroupEntity(
            groupId = to.groupId,
            currentAppointmentId = to.currentAppointmentId
        )
    }

}
