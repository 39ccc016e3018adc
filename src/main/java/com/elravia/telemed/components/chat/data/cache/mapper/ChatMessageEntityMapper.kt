/*
 * Builds chat message rows for the cache from API messages, stamping each with a packet id the
 * caller passes in and handing the attribute to ChatMessageAttributeEntityMapper.
 */
package com.elravia.telemed.components.chat.data.cache.mapper

import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity
import com.elravia.telemed.components.chat.data.model.ChatMessageApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessageEntityMapper @Inject constructor(
    private val chatMessageAttributeEntityMapper: ChatMessageAttributeEntityMapper) : BaseMapper<ChatMessageEntity, ChatMessageApiModel>() {

    override fun map(from: ChatMessageEntity): Nothing {
        throw IllegalStateException("Not realised")
    }

    override fun reverse(to: ChatMessageApiModel): Nothing {
        throw IllegalStateException("Not realised")
    }

    /**
     * parentChatMessagePacketId should be the id of the packet that holds this message, since
     * ChatMessagePacketRelation gathers a packet's messages by packet id.
     */
    fun reverse(to: ChatMessageApiModel,
                parentChatMessagePacketId: String): ChatMessageEntity {
        return ChatMessageEntity(to.chatMessageId,
                                 to.statuses,
                                 parentChatMessagePacketId,
                                 chatMessageAttributeEntityMapper.reverse(to.attributeApiModel))
    }

    /**
     * Every message in the list gets the same packet id, and an empty list yields an empty list.
     */
    fun reverse(to: List<ChatMessageApiModel>,
                parentChatMessagePacketId: String): List<ChatMessageEntity> {
        return to.map { reverse(it, parentChatMessagePacketId) }
    }
}
