/*
 * Describes one participant of an appointment and that user's availability.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

/**
 * None of the fields is nullable, so every value must be supplied.
 */
data class AppointmentDetailsParticipantModel(
    val user: AppointmentDetailsUserModel,
    val participantType: Int,
    val userAvailabilityStatus: Int,
    val userAvailabilityReason: String
)
