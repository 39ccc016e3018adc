/*
 * Converts between the API model and the domain model in both directions by copying the id,
 * timestamp, message and color unchanged. No defaults or validation are applied at this layer.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentEstimatedTimeApiModelMapper @Inject constructor() : BaseMapper<AppointmentEstimatedTimeApiModel, AppointmentEstimatedTime>() {

    /**
     * The arguments are positional and three of them are Strings. Keep this order matched to the
     * constructor, or values will silently land in the wrong field.
     */
    override fun map(from: AppointmentEstimatedTimeApiModel): AppointmentEstimatedTime = AppointmentEstimatedTime(from.appointmentId,
                                                                                                                  from.estimatedTimestamp,
                                                                                                                  from.displayMessage,
                                                                                                                  from.displayStyleColor)

    /**
     * Turns domain values back into API models. The field order must match map so that a round
     * trip gives equal values.
     */
    override fun reverse(to: AppointmentEstimatedTime): AppointmentEstimatedTimeApiModel = AppointmentEstimatedTimeApiModel(to.appointmentId,
                                                                                                                            to.estimatedTimestamp,
                                                                                                                            to.displayMessage,
                                                                                                                            to.displayStyleColor)
}
