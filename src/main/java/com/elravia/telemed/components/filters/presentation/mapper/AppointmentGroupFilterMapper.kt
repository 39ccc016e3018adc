/*
 * Converts appointment group filters between the domain AppointmentGroupFilter and the
 * presentation AppointmentGroupFilterModel, copying the group enum, the selection flag and
 * listType field by field in both directions.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Has no dependencies, so the injector builds it through the empty constructor.
 */
class AppointmentGroupFilterMapper @Inject constructor() : BaseMapper<AppointmentGroupFilter, AppointmentGroupFilterModel>() {
    override fun map(from: AppointmentGroupFilter): AppointmentGroupFilterModel {
        return AppointmentGroupFilterModel(
            appointmentGroupFilterEnum = from.appointmentGroupFilterEnum,
            isSelected = from.isSelected,
            listType = from.listType
        )
    }

    /**
     * Inverse of map over the same three fields, so a selection changed on the presentation model
     * is carried back into the domain object unchanged.
     */
    override fun reverse(to: AppointmentGroupFilterModel): AppointmentGroupFilter {
        return AppointmentGroupFilter(
            appointmentGroupFilterEnum = to.appointmentGroupFilterEnum,
            isSelected = to.isSelected,
            listType = to.listType
        )
    }
}
