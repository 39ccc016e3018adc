/*
 * Converts appointment group filter values between the data-layer API model and the domain model.
 * Each direction copies the enum value, the selection flag and the list type one to one. The
 * mapper keeps no state, so one injected instance can serve any caller.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.AppointmentGroupFilterApiModel
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentGroupFilterApiModelMapper @Inject constructor() : BaseMapper<AppointmentGroupFilterApiModel, AppointmentGroupFilter>() {

    override fun map(from: AppointmentGroupFilterApiModel): AppointmentGroupFilter {
        val appointmentGroupFilterEnum = from.appointmentGroupFilterEnum
        val selected = from.isSelected
        val listType = from.listType

        return AppointmentGroupFilter(
                appointmentGroupFilterEnum,
                selected,
                listType
        )
    }

    override fun reverse(to: AppointmentGroupFilter): AppointmentGroupFilterApiModel {
        val appointmentGroupFilterEnum = to.appointmentGroupFilterEnum
        val selected = to.isSelected
        val listType = to.listType

        // Arguments are positional, so they must stay in the API model constructor's parameter
        // order.
        return AppointmentGroupFilterApiModel(
                appointmentGroupFilterEnum,
                selected,
                listType
        )
    }
}
