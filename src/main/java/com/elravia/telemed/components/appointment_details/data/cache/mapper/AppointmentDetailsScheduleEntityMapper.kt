/*
 * Converts between the cached schedule embedded in an appointment and the schedule model used by
 * appointment details, copying start time, end time and status unchanged in both directions.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsScheduleApiModel
import com.elravia.telemed.components.appointments.data.cache.entity.ScheduleEmbedded
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsScheduleEntityMapper @Inject constructor(): BaseMapper<ScheduleEmbedded, AppointmentDetailsScheduleApiModel>() {

    override fun map(from: ScheduleEmbedded): AppointmentDetailsScheduleApiModel {
        return AppointmentDetailsScheduleApiModel(
                startTime = from.startTime,
                endTime = from.endTime,
                status = from.status)
    }

    /**
     * Inverse of map: each of the three fields goes back to the field of the same name, so mapping
     * out and back keeps every value.
     */
    override fun reverse(to: AppointmentDetailsScheduleApiModel): ScheduleEmbedded {
        return ScheduleEmbedded(
                startTime = to.startTime,
                endTime = to.endTime,
                status = to.status)
    }
}
