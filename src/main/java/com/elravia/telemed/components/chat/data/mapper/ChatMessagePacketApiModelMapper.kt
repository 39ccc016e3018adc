/*
 * Maps a whole chat packet between the data and domain models: sender, room, type, creation time,
 * ownership flag and its messages. Scalar fields pass through positionally in constructor order.
 * The messages go through ChatMessageApiModelMapper, which in turn calls the attribute and
 * file-metadata mappers, so one call converts the full tree.
 */
package com.elravia.telemed.components.chat.data.mapper

import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessagePacketApiModelMapper @Inject constructor(
        private val chatMessageApiModelMapper: ChatMessageApiModelMapper
) : BaseMapper<ChatMessagePacketApiModel, ChatMessagePacket>() {

    override fun map(from: ChatMessagePacketApiModel): ChatMessagePacket {
        return ChatMessagePacket(
                from.packetId,
                from.participantId,
                from.roomId,
                from.chatMessageTypeEnum,
                from.creationTimestamp,
                chatMessageApiModelMapper.map(from.messages),
                from.isMine
        )
    }

    override fun reverse(to: ChatMessagePacket): ChatMessagePacketApiModel {
        // Reverse walks the same chain backwards, turning the domain messages into data models
        // before the packet model is rebuilt.
        return ChatMessagePacketApiModel(
                to.packetId,
                to.participantId,
                to.roomId,
                to.chatMessageTypeEnum,
                to.creationTimestamp,
                chatMessageApiModelMapper.reverse(to.messages),
                to.isMine
        )
    }
}
