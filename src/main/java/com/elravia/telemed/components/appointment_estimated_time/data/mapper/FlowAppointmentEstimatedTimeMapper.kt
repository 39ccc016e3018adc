/*
 * Turns each payload of the estimated-time update subscription into a list of API models. It
 * produces one model per update item, in the same order.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper

import com.elravia.telemed.apollo.AppointmentsEstimatedTimeUpdateSubscription
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class FlowAppointmentEstimatedTimeMapper @Inject constructor() : Function<AppointmentsEstimatedTimeUpdateSubscription.Data, List<AppointmentEstimatedTimeApiModel>> {

    override fun apply(t: AppointmentsEstimatedTimeUpdateSubscription.Data): List<AppointmentEstimatedTimeApiModel> =
            t.estimatedTimeToBeServedUpdate().map {
                // Missing values get defaults instead of causing a failure. A null id or message
                // becomes an empty string, a null timestamp becomes 0.0, and a null display style
                // or color gives an empty color.
                val appointmentEstimatedTimeFragment = it.fragments().appointmentEstimatedTimeFragment();
                val appointmentId = appointmentEstimatedTimeFragment.appointmentId() ?: ""
                val estimatedTimestamp = appointmentEstimatedTimeFragment.estimatedTimestamp() ?: 0.0
                val displayMessage = appointmentEstimatedTimeFragment.displayMessage() ?: ""
                val displayColor = appointmentEstimatedTimeFragment.displayStyle()?.color() ?: ""
                AppointmentEstimatedTimeApiModel(appointmentId, estimatedTimestamp, displayMessage, displayColor)
            }


}
