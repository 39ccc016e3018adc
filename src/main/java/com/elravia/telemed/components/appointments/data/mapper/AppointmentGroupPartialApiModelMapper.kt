/*
 * Maps a single appointment entry within a group between API and domain forms. Five fields are
 * copied directly, and the subject is converted through AppointmentSubjectApiModelMapper in the
 * same direction as the outer call.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.AppointmentGroupPartialApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentPartialGroup
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentGroupPartialApiModelMapper @Inject constructor(
    private val appointmentSubjectApiModelMapper: AppointmentSubjectApiModelMapper
) : BaseMapper<AppointmentGroupPartialApiModel, AppointmentPartialGroup>() {

    /**
     * status, version, groupPosition and groupId are passed through unchanged; this mapper neither
     * validates nor converts them.
     */
    override fun map(from: AppointmentGroupPartialApiModel): AppointmentPartialGroup {
        return AppointmentPartialGroup(
            appointmentId = from.appointmentId,
            subject = appointmentSubjectApiModelMapper.map(from.subject),
            status = from.status,
            version = from.version,
            groupPosition = from.groupPosition,
            groupId = from.groupId,
        )
    }

    /**
     * Uses the subject mapper's reverse, so both directions stay symmetric for all six fields.
     */
    override fun reverse(to: AppointmentPartialGroup): AppointmentGroupPartialApiModel {
        return AppointmentGroupPartialApiModel(
            appointmentId = to.appointmentId,
            subject = appointmentSubjectApiModelMapper.reverse(to.subject),
            status = to.status,
            version = to.version,
            groupPosition = to.groupPosition,
            groupId = to.groupId,
        )
    }

}
