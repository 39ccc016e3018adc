package com.elravia.telemed.components.chat.domain.model

/**
 * An entity class for chat message packets
 * @param packetId The packet ID
 * @param participantId The client's identity
 * @param roomId The session id
 * @param chatMessageTypeEnum The packet type
 * @param creationTimestamp The packet creation timestamp
 * @param messages The packet messages
 * @param isMine  boolean to know if the message origin is the user/client
 */
data class ChatMessagePacket(
    val packetId: String,
    val participantId: String,
    val roomId: String,
    val chatMessageTypeEnum: ChatMessageTypeEnum,
    val creationTimestamp: Long,
    val messages: List<ChatMessage>,
    val isMine: Boolean,
)
