/*
 * Value holder for one conversation, with equality and copy generated from its id, start, end,
 * status and initiator-type fields.
 */
package com.elravia.telemed.components.appointment_details.presentation.model

data class AppointmentDetailsConversationModel(
    val id: Int,
    val start: Double,
    val end: Double,
    val status: Int,
    val conversationInitiatorType: Int
)
