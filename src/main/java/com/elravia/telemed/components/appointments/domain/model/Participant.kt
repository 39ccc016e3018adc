/*
 * Ties a user to a service; participantType holds a ParticipantType integer constant.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Participant(
    val user: User,
    val serviceId: Int,
    @ParticipantType
    val participantType: Int,
    val userAvailabilityStatus: Int,
    val userAvailabilityReason: String
)
