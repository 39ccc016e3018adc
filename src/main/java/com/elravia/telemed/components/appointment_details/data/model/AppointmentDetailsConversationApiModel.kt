/*
 * Immutable record of a conversation's id, start and end values, and its numeric status and
 * initiator type.
 */
package com.elravia.telemed.components.appointment_details.data.model

data class AppointmentDetailsConversationApiModel(
        val id: Int,
        val start: Double,
        val end: Double,
        val status: Int,
        val conversationInitiatorType: Int
)
