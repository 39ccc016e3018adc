/*
 * Exception for a conversation that has already ended; its message embeds the conversation id.
 */
package com.elravia.telemed.components.conversations.domain.model

class ConversationEndedException(val conversationId: Int) : Exception("Conversation $conversationId has already been ended")
