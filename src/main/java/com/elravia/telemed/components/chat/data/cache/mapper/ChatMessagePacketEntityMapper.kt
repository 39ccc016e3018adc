/*
 * Turns an API chat packet into its cache row.
 */
package com.elravia.telemed.components.chat.data.cache.mapper

import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessagePacketEntityMapper @Inject constructor() :
    BaseMapper<ChatMessagePacketEntity, ChatMessagePacketApiModel>() {
    override fun map(from: ChatMessagePacketEntity): Nothing {
        throw IllegalStateException("Not realised")
    }

    /**
     * Copies the packet's own fields one to one; the packet's messages are not included here, and
     * ChatMessageEntityMapper turns them into rows of their own keyed by packet id.
     */
    override fun reverse(to: ChatMessagePacketApiModel): ChatMessagePacketEntity {
        return ChatMessagePacketEntity(to.packetId,
                                       to.participantId,
                                       to.roomId,
                                       to.chatMessageTypeEnum,
                                       to.creationTimestamp,
                                       to.isMine)
    }
}
