/*
 * Bundles a list of chat messages under one packet id, participant, room, message type and
 * creation timestamp, plus an isMine flag.
 */
package com.elravia.telemed.components.chat.data.model

import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum

data class ChatMessagePacketApiModel(
    val packetId: String,
    val participantId: String,
    val roomId: String,
    val chatMessageTypeEnum: ChatMessageTypeEnum,
    val creationTimestamp: Long,
    val messages: List<ChatMessageApiModel>,
    val isMine: Boolean
)
