/*
 * Holds one conversation's id, start and end values, and integer status and initiator-type codes.
 */
package com.elravia.telemed.components.appointment_details.domain.model

data class AppointmentDetailsConversation(
    val id: Int,
    val start: Double,
    val end: Double,
    val status: Int,
    val conversationInitiatorType: Int
)
