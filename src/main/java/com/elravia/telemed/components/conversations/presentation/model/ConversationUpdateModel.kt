/*
 * Pairs a conversation id with a new integer status value.
 */
package com.elravia.telemed.components.conversations.presentation.model

data class ConversationUpdateModel(
    val conversationId: Int,
    val status: Int
)
