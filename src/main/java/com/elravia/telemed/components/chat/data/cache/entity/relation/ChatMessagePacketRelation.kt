/*
 * Room result type pairing a cached chat packet with its message rows.
 */
package com.elravia.telemed.components.chat.data.cache.entity.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity

/**
 * Room fills messages with rows whose packet id column matches this packet's, resolving each as
 * ChatMessageRelation so its file metadata loads too.
 */
class ChatMessagePacketRelation(@Embedded val chatMessagePacketEntity: ChatMessagePacketEntity,
                                @Relation(entity = ChatMessageEntity::class, parentColumn = ChatMessagePacketEntity.CHAT_MESSAGE_PACKET_ID_COLUMN, entityColumn = ChatMessageEntity.CHAT_MESSAGE_PACKET_ID_COLUMN)
                                val messages: List<ChatMessageRelation>)
