/*
 * Converts appointment group filter values between the entity form and the API model, one stage
 * before AppointmentGroupFilterApiModelMapper carries them on to the domain model. Both directions
 * copy the same three fields unchanged, so calling map and then reverse yields an entity with
 * equal field values.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.AppointmentGroupFilterEntity
import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupFilterEntityMapper @Inject constructor() : BaseMapper<AppointmentGroupFilterEntity, AppointmentGroupFilterApiModel>() {

    override fun map(from: AppointmentGroupFilterEntity): AppointmentGroupFilterApiModel {
        val appointmentGroupFilterEnum = from.appointmentGroupFilterEnum
        val selected = from.isSelected
        val listType = from.listType

        return AppointmentGroupFilterApiModel(
                appointmentGroupFilterEnum,
                selected,
                listType)
    }

    override fun reverse(to: AppointmentGroupFilterApiModel): AppointmentGroupFilterEntity {
        val appointmentGroupFilterEnum = to.appointmentGroupFilterEnum
        val selected = to.isSelected
        val listType = to.listType

        // Constructor arguments are positional and must match the entity's parameter order.
        return AppointmentGroupFilterEntity(
                appointmentGroupFilterEnum,
                selected,
                listType)
    }
}
