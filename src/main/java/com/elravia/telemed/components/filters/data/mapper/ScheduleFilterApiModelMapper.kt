/*
 * Converts schedule filters between the API model and the domain ScheduleFilter. Both directions
 * read the schedule, selection flag and list type into locals and pass them to the target
 * constructor. The values are carried over unchanged, and nothing is defaulted.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ScheduleFilterApiModelMapper @Inject constructor() : BaseMapper<ScheduleFilterApiModel, ScheduleFilter>() {
    override fun map(from: ScheduleFilterApiModel): ScheduleFilter {
        val appointmentSchedule = from.appointmentSchedule
        val selected = from.selected
        val listType = from.listType

        return ScheduleFilter(
                appointmentSchedule,
                selected,
                listType
        )
    }

    override fun reverse(to: ScheduleFilter): ScheduleFilterApiModel {
        val appointmentSchedule = to.appointmentSchedule
        val selected = to.selected
        val listType = to.listType

        // The order schedule, selection flag, list type must follow the API model's positional
        // parameters.
        return ScheduleFilterApiModel(
                appointmentSchedule,
                selected,
                listType
        )
    }

}
