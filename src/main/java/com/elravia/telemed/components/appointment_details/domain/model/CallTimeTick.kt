/*
 * Carries a stage state and the time left before the appointment starts.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class CallTimeTick(val stageState: Int,
                        val timeLeftToAppointmentStartMillis: Long)
