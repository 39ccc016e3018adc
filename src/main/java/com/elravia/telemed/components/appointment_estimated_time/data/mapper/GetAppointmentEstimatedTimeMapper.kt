/*
 * Turns a one-off estimated-time query response into API models, one per returned item and in the
 * same order. Fields are handled the same way as in the subscription mapper.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.mapper

import com.elravia.telemed.apollo.GetAppointmentsEstimatedTimeQuery
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import io.reactivex.functions.Function
import javax.inject.Inject

class GetAppointmentEstimatedTimeMapper @Inject constructor() : Function<GetAppointmentsEstimatedTimeQuery.Data, List<AppointmentEstimatedTimeApiModel>> {

    override fun apply(t: GetAppointmentsEstimatedTimeQuery.Data): List<AppointmentEstimatedTimeApiModel> =
            t.appointmentsEstimatedTimeToBeServed().map {
                // Defaults match FlowAppointmentEstimatedTimeMapper, so results from the query and
                // the subscription look alike; change both together. A null timestamp becomes 0.0,
                // and any null string field becomes an empty string.
                val appointmentEstimatedTimeFragment = it.fragments().appointmentEstimatedTimeFragment();
                val appointmentId = appointmentEstimatedTimeFragment.appointmentId() ?: ""
                val estimatedTimestamp = appointmentEstimatedTimeFragment.estimatedTimestamp() ?: 0.0
                val displayMessage = appointmentEstimatedTimeFragment.displayMessage() ?: ""
                val displayColor = appointmentEstimatedTimeFragment.displayStyle()?.color() ?: ""
                AppointmentEstimatedTimeApiModel(appointmentId, estimatedTimestamp, displayMessage, displayColor)
            }
}
