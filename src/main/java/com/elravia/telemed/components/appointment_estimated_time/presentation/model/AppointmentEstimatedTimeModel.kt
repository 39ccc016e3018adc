/*
 * Holds one appointment's estimated time plus the message and colour to show.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.model

data class AppointmentEstimatedTimeModel(
    val appointmentId: String,
    val estimatedTimestamp: Double,
    val displayMessage: String,
    val displayStyleColor: String
)
