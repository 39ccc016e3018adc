/*
 * Converts schedule filters between the domain ScheduleFilter and the presentation
 * ScheduleFilterModel by copying the schedule value, the selected flag and listType in both
 * directions.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ScheduleFilterItemMapper @Inject constructor() : BaseMapper<ScheduleFilter, ScheduleFilterModel>() {
    /**
     * Domain to presentation, with the field names kept as they are.
     */
    override fun map(from: ScheduleFilter): ScheduleFilterModel {
        return ScheduleFilterModel(
            appointmentSchedule = from.appointmentSchedule,
            selected = from.selected,
            listType = from.listType
        )
    }

    /**
     * Presentation to domain, the exact mirror of map, so selection changes made with
     * switchedSelection carry back.
     */
    override fun reverse(to: ScheduleFilterModel): ScheduleFilter {
        return ScheduleFilter(
            appointmentSchedule = to.appointmentSchedule,
            selected = to.selected,
            listType = to.listType
        )
    }
}
