/*
 * Writes a partial view of grouped appointments to the cache; reading back through this mapper is
 * not supported.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupPartialApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupPartialEntityMapper @Inject constructor(): BaseMapper<AppointmentPartialGroupEntity, AppointmentGroupPartialApiModel>() {

    /**
     * Always throws IllegalStateException.
     */
    override fun map(from: AppointmentPartialGroupEntity): Nothing {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Keeps the appointment's position within its group together with status and version, and
     * reduces the nested subject to subjectId, so the subject itself must be cached separately to
     * be found by that id.
     */
    override fun reverse(to: AppointmentGroupPartialApiModel) =
        AppointmentPartialGroupEntity(
            appointmentId = to.appointmentId,
            status = to.status,
            version = to.version,
            groupPosition = to.groupPosition,
            groupId = to.groupId,
            subjectId = to.subject.subjectId
        )

}
