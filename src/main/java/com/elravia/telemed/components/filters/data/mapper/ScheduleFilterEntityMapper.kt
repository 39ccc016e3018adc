/*
 * Converts schedule filters between the entity form and the API model, one stage before
 * ScheduleFilterApiModelMapper hands them to the domain. Fields are copied without change, so a
 * round trip through map and reverse returns an entity with equal field values.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.ScheduleFilterEntity
import com.elravia.telemed.components.filters.data.model.ScheduleFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ScheduleFilterEntityMapper @Inject constructor() : BaseMapper<ScheduleFilterEntity, ScheduleFilterApiModel>() {
    override fun map(from: ScheduleFilterEntity): ScheduleFilterApiModel {
        val appointmentSchedule = from.appointmentSchedule
        val selected = from.selected
        val listType = from.listType

        return ScheduleFilterApiModel(
                appointmentSchedule,
                selected,
                listType
        )
    }

    override fun reverse(to: ScheduleFilterApiModel): ScheduleFilterEntity {
        val appointmentSchedule = to.appointmentSchedule
        val selected = to.selected
        val listType = to.listType

        // Positional arguments must match the entity constructor's parameter order.
        return ScheduleFilterEntity(
                appointmentSchedule,
                selected,
                listType
        )
    }
}
