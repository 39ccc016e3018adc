/*
 * Immutable record of one conversation; its type, status and initiator kind are plain Ints that
 * lint checks against the ConversationType, ConversationStatus and ConversationInitiatorType
 * constants.
 */
package com.elravia.telemed.components.conversations.domain.model

import com.elravia.telemed.components.appointments.domain.model.Participant

data class Conversation(
    val id: Int,
    val initiatorId: String,
    @param:ConversationType val type: Int,
    val start: Double,
    val end: Double,
    val participants: List<Participant>,
    @param:ConversationStatus val status: Int,
    val statusHistory: List<ConversationStatusHistory>,
    val callDeadLineTimestamp: Float,
    val callerName: String,
    @param:ConversationInitiatorType val conversationInitiatorType: Int
)
