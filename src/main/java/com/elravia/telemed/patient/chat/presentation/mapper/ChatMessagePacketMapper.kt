/*
 * Converts whole chat packets both ways and is the outer step of a chain that runs the packet,
 * message, attribute and file metadata mappers. Only the message list is transformed.
 */
package com.elravia.telemed.patient.chat.presentation.mapper

import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import com.elravia.telemed.patient.chat.presentation.model.ChatMessagePacketModel
import javax.inject.Inject

class ChatMessagePacketMapper @Inject constructor(private val chatMessageMapper: ChatMessageMapper) :
    BaseMapper<ChatMessagePacket, ChatMessagePacketModel>() {

    override fun map(from: ChatMessagePacket): ChatMessagePacketModel {
        // Only the messages need conversion; the ids, type, timestamp and isMine flag carry over
        // unchanged.
        return ChatMessagePacketModel(
            from.packetId,
            from.participantId,
            from.roomId,
            from.chatMessageTypeEnum,
            from.creationTimestamp,
            chatMessageMapper.map(from.messages),
            from.isMine
        )
    }

    override fun reverse(to: ChatMessagePacketModel): ChatMessagePacket {
        return ChatMessagePacket(
            to.packetId,
            to.participantId,
            to.roomId,
            to.chatMessageTypeEnum,
            to.creationTimestamp,
            chatMessageMapper.reverse(to.messages),
            to.isMine
        )
    }
}
