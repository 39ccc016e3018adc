/*
 * Wraps a user model with a numeric participant type, an availability status code and a text
 * reason for that availability.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsParticipantApiModel(
        val userApiModel: AppointmentDetailsUserApiModel,
        val participantType: Int,
        val userAvailabilityStatus: Int,
        val userAvailabilityReason: String
)
