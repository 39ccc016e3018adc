/*
 * Presentation-side copy of ConversationCard, with identical fields in the same order.
 */
package com.elravia.telemed.components.conversation_history.presentation.model

data class ConversationCardModel(
        val id: Int,
        val initiatorId: String,
        val type: Int,
        val start: Double,
        val end: Double,
        val status: Int
)
