/*
 * Converts between the schedule API model and the domain schedule in both directions, copying
 * start time, end time and status, so a round trip keeps all three values.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsScheduleApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsSchedule
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsScheduleApiModelMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsScheduleApiModel, AppointmentDetailsSchedule>() {

    override fun map(from: AppointmentDetailsScheduleApiModel): AppointmentDetailsSchedule {
        // Arguments are positional, so start time, end time and status must stay in constructor
        // order.
        return AppointmentDetailsSchedule(
            from.startTime, from.endTime, from.status
        )
    }

    override fun reverse(to: AppointmentDetailsSchedule): AppointmentDetailsScheduleApiModel {
        return AppointmentDetailsScheduleApiModel(to.startTime, to.endTime, to.status)
    }
}
