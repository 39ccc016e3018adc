/*
 * Converts appointment groups between the API and domain shapes in both directions. groupId and
 * currentAppointmentId are copied unchanged, and the partials go to
 * AppointmentGroupPartialApiModelMapper. That mapper in turn uses
 * AppointmentSubjectApiModelMapper, so this chain of injected mappers converts the whole group
 * tree.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentGroupApiModelMapper @Inject constructor(
    private val appointmentGroupPartialApiModelMapper: AppointmentGroupPartialApiModelMapper
    ) : BaseMapper<AppointmentGroupApiModel, AppointmentGroup>() {

    override fun map(from: AppointmentGroupApiModel): AppointmentGroup {
        return AppointmentGroup(
            groupId = from.groupId,
            currentAppointmentId = from.currentAppointmentId,
            appointmentsPartials = appointmentGroupPartialApiModelMapper.map(from.appointmentGroupPartials),
        )
    }

    /**
     * Mirrors map field by field, so reverse(map(x)) gives back the same values as long as the
     * partial mapper also round-trips.
     */
    override fun reverse(to: AppointmentGroup): AppointmentGroupApiModel {
        return AppointmentGroupApiModel(
            groupId = to.groupId,
            currentAppointmentId = to.currentAppointmentId,
            appointmentGroupPartials = appointmentGroupPartialApiModelMapper.reverse(to.appointmentsPartials),
        )
    }

}
