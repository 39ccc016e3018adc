/*
 * Immutable value grouping participants, allowed call type codes, a predictive dialer flag,
 * conversations and a service id.
 */
package com.elravia.telemed.components.conversations.domain.model

data class AppointmentCallDetails(
    val conversationParticipants: List<ConversationParticipant>,
    val allowedCallTypes: List<Int>,
    val predictiveDialerEnabled: Boolean,
    val conversations: List<Conversation>,
    val serviceId: Int
)
