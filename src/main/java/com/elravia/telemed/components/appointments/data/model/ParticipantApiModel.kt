/*
 * Pairs a user model with a participant's integer-coded service, type and availability status,
 * plus a text reason for that availability.
 */
package com.elravia.telemed.components.appointments.data.model

data class ParticipantApiModel(
    val userApiModel: UserApiModel,
    val serviceId: Int,
    val participantType: Int,
    val userAvailabilityStatus: Int,
    val userAvailabilityReason: String
)
