/*
 * Rebuilds an API chat packet from what Room loads for a cached packet. Packet fields come from
 * the embedded packet row, and the messages come from the related message rows.
 * ChatMessageRelationMapper converts each message and in turn resolves its file metadata. It is
 * the read side that matches ChatMessagePacketEntityMapper and ChatMessageEntityMapper on the
 * write side.
 */
package com.elravia.telemed.components.chat.data.cache.mapper.relation

import com.elravia.telemed.components.chat.data.cache.entity.relation.ChatMessagePacketRelation
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessagePacketRelationMapper @Inject constructor(
    private val chatMessageRelationMapper: ChatMessageRelationMapper) :
    BaseMapper<ChatMessagePacketRelation, ChatMessagePacketApiModel>() {

    override fun map(from: ChatMessagePacketRelation): ChatMessagePacketApiModel {
        // Every field except messages is copied straight from the packet row; messages goes
        // through the list form of ChatMessageRelationMapper.map.
        return ChatMessagePacketApiModel(packetId = from.chatMessagePacketEntity.packetId,
                                         participantId = from.chatMessagePacketEntity.participantId,
                                         roomId = from.chatMessagePacketEntity.roomId,
                                         chatMessageTypeEnum = from.chatMessagePacketEntity.chatMessageTypeEnum,
                                         creationTimestamp = from.chatMessagePacketEntity.creationTimestamp,
                                         messages = chatMessageRelationMapper.map(from.messages),
                                         isMine = from.chatMessagePacketEntity.isMine)
    }

    override fun reverse(to: ChatMessagePacketApiModel): Nothing {
        throw IllegalStateException("Not realised")
    }
}
