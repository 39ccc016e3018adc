/*
 * Converts a domain estimated-time record to the presentation model and back by copying its four
 * fields one to one.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.mapper

import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.components.appointment_estimated_time.presentation.model.AppointmentEstimatedTimeModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

/**
 * Mapper class used to transform [AppointmentEstimatedTime] (in the domain layer) to [AppointmentEstimatedTimeModel] (in the
 * presentation layer) or vice versa.
 */
class AppointmentEstimatedTimeModelMapper @Inject constructor() : BaseMapper<AppointmentEstimatedTime,
        AppointmentEstimatedTimeModel>() {

    /**
     * The arguments are positional, so their order must follow the model constructor; swapping two
     * fields of the same type would still compile.
     */
    override fun map(from: AppointmentEstimatedTime): AppointmentEstimatedTimeModel {
        return AppointmentEstimatedTimeModel(
            from.appointmentId,
            from.estimatedTimestamp,
            from.displayMessage,
            from.displayStyleColor
        )
    }

    /**
     * Mirrors map field for field, so mapping and then reversing returns a record with equal
     * fields.
     */
    override fun reverse(to: AppointmentEstimatedTimeModel): AppointmentEstimatedTime {
        return AppointmentEstimatedTime(
            to.appointmentId,
            to.estimatedTimestamp,
            to.displayMessage,
            to.displayStyleColor
        )
    }
}
