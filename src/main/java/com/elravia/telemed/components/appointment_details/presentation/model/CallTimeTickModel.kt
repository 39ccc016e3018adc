/*
 * Carries one countdown tick: a stage state and the milliseconds left until the appointment
 * starts.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class CallTimeTickModel(
    val stageState: Int,
    val timeLeftToAppointmentStartMillis: Long
)
