/*
 * Carries a conversation id and its integer status, emitted by flowConversations.
 */
package com.elravia.telemed.components.conversations.domain.model

data class ConversationUpdate(val conversationId: Int, val status: Int)
