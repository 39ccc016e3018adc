/*
 * Pairs an AppointmentDetailsUser with integer participant-type and availability codes and a
 * reason string.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsParticipant(
    val user: AppointmentDetailsUser,
    val participantType: Int,
    val userAvailabilityStatus: Int,
    val userAvailabilityReason: String
)
