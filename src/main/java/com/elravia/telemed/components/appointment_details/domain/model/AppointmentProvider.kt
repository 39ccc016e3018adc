/*
 * Links an appointment identifier to a user identifier as one value.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentProvider(
        val appointmentId: String,
        val userId: String
)
