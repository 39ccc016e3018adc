/*
 * Holds appointment cards together with a start time stamp, stored as a Double.
 */
package com.elravia.telemed.components.appointment_enforced.domain.model

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard

data class UpcomingAppointmentsData(
    val appointmentCards: List<AppointmentCard>,
    val startTimeStamp: Double
)
