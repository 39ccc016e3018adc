/*
 * Immutable domain value for one conversation, with numeric type and status codes.
 */
package com.elravia.telemed.components.conversation_history.domain.model

data class ConversationCard(
    val id: Int,
    val initiatorId: String,
    val type: Int,
    val start: Double,
    val end: Double,
    val status: Int
)
