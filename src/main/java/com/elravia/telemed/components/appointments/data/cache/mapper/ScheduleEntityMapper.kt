/*
 * Copies a schedule's start time, end time and status between the embedded cache form and the API
 * model, unchanged in both directions.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.ScheduleEmbedded
import com.elravia.telemed.components.appointments.data.model.ScheduleApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ScheduleEntityMapper @Inject constructor() :
    BaseMapper<ScheduleEmbedded, ScheduleApiModel>() {

    /**
     * Times pass through as stored; no time zone or format conversion happens here.
     */
    override fun map(from: ScheduleEmbedded): ScheduleApiModel {
        return ScheduleApiModel(
            startTime = from.startTime,
            endTime = from.endTime,
            status = from.status
        )
    }

    override fun reverse(to: ScheduleApiModel): ScheduleEmbedded {
        return ScheduleEmbedded(
            startTime = to.startTime,
            endTime = to.endTime,
            status = to.status
        )
    }
}
