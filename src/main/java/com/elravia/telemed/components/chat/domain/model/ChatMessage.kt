/*
 * Holds one chat message's id, status list and attribute payload.
 */
package com.elravia.telemed.components.chat.domain.model

data class ChatMessage (
    val messageId: String,
    val statuses: List<ChatMessageStatusEnum>,
    val attribute: ChatMessageAttribute
)
