/*
 * Converts between the cached Room row and the API model in both directions. It copies the four
 * fields one for one, so a fetched value can be stored and later read back as an API model.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache.mapper

import com.elravia.telemed.components.appointment_estimated_time.data.cache.entity.AppointmentEstimatedTimeEntity
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentEstimatedTimeEntityMapper @Inject constructor() : BaseMapper<AppointmentEstimatedTimeEntity, AppointmentEstimatedTimeApiModel>() {

    /**
     * Arguments are passed by position, and three of them are Strings. Swapping their order here
     * or in reverse would still compile but would mix up the id, message and color.
     */
    override fun map(from: AppointmentEstimatedTimeEntity) = AppointmentEstimatedTimeApiModel(from.appointmentId,
                                                                                               from.estimatedTimestamp,
                                                                                               from.displayMessage,
                                                                                               from.displayStyleColor)

    /**
     * Mirror of map. Keep the same field order so that a round trip returns equal values.
     */
    override fun reverse(to: AppointmentEstimatedTimeApiModel) = AppointmentEstimatedTimeEntity(to.appointmentId,
                                                                                                to.estimatedTimestamp,
                                                                                                to.displayMessage,
                                                                                                to.displayStyleColor)
}
