package com.elravia.telemed.components.chat.data.cache.entity.relation

import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity

/**
 * Pairs one packet entity with its messages, each carrying its own optional file metadata.
 */
class ChatMessagePacketRelation(val chatMessagePacketEntity: ChatMessagePacketEntity,
                                val messages: List<ChatMessageRelation>)
