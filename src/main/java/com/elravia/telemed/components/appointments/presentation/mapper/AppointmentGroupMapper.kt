/*
 * Converts an appointment group between domain and presentation forms, copying the group id and
 * current appointment id and handing the partials to AppointmentPartialGroupModelMapper.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.AppointmentGroup
import com.elravia.telemed.components.appointments.presentation.model.AppointmentGroupModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupMapper @Inject constructor(
    private val appointmentPartialGroupModelMapper: AppointmentPartialGroupModelMapper
) : BaseMapper<AppointmentGroup, AppointmentGroupModel>() {

    /**
     * AppointmentGroupModel is built by position, so the arguments must follow its constructor
     * order; the partials are named appointmentGroupPartials on the model and appointmentsPartials
     * on the domain side.
     */
    override fun map(from: AppointmentGroup): AppointmentGroupModel {
        return AppointmentGroupModel(
            from.groupId,
            from.currentAppointmentId,
            appointmentPartialGroupModelMapper.map(from.appointmentsPartials)
        )
    }

    override fun reverse(to: AppointmentGroupModel): AppointmentGroup {
        return AppointmentGroup(
            groupId = to.groupId,
            currentAppointmentId = to.currentAppointmentId,
            appointmentsPartials = appointmentPartialGroupModelMapper.reverse(to.appointmentGroupPartials)
        )
    }
}
