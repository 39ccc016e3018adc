/*
 * Converts an appointment schedule slot between API and domain form. The start time, end time and
 * status are copied unchanged in both directions. There is no parsing, time-zone conversion or
 * check on the values, so whatever format the API uses reaches the domain as it is.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ScheduleApiModel
import com.elravia.telemed.components.appointments.domain.model.Schedule
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ScheduleApiModelMapper @Inject constructor() : BaseMapper<ScheduleApiModel, Schedule>() {

    override fun map(from: ScheduleApiModel): Schedule {
        return Schedule(
                startTime = from.startTime,
                endTime = from.endTime,
                status = from.status
        )
    }

    override fun reverse(to: Schedule): ScheduleApiModel {
        return ScheduleApiModel(
                startTime = to.startTime,
                endTime = to.endTime,
                status = to.status
        )
    }
}
