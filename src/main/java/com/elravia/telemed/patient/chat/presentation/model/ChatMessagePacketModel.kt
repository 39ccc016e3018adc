/*
 * Presentation form of a chat packet, bundling its messages with packet, participant and room ids,
 * message type, creation timestamp and isMine flag.
 */
package com.elravia.telemed.patient.chat.presentation.model

import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum

data class ChatMessagePacketModel(
    val packetId: String,
    val participantId: String,
    val roomId: String,
    val chatMessageTypeEnum: ChatMessageTypeEnum,
    val creationTimestamp: Long,
    val messages: List<ChatMessageModel>,
    val isMine: Boolean
)
