/*
 * Copies a schedule's start time, end time and status between the domain and presentation forms in
 * both directions.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.Schedule
import com.elravia.telemed.components.appointments.presentation.model.ScheduleModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * AppointmentCardMapper builds its ScheduleModel inline instead of injecting this class, so
 * changes here leave card mapping unchanged.
 */
class ScheduleMapper @Inject constructor() :
    BaseMapper<Schedule, ScheduleModel>() {

    override fun map(from: Schedule): ScheduleModel {
        return ScheduleModel(
            startTime = from.startTime,
            endTime = from.endTime,
            status = from.status
        )
    }

    override fun reverse(to: ScheduleModel): Schedule {
        return Schedule(
            startTime = to.startTime,
            endTime = to.endTime,
            status = to.status
        )
    }
}
