/*
 * Pairs an appointment id with a user id as one value.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentProviderModel(
    val appointmentId: String,
    val userId: String
)
