/*
 * Converts a data-layer ChatMessage model into the domain ChatMessage and back. The id and
 * statuses are copied unchanged, and the nested attribute is handed to
 * ChatMessageAttributeApiModelMapper in both directions, so map and reverse stay symmetric.
 */
package com.elravia.telemed.components.chat.data.mapper

import com.elravia.telemed.components.chat.data.model.ChatMessageApiModel
import com.elravia.telemed.components.chat.domain.model.ChatMessage
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessageApiModelMapper @Inject constructor(
        private val chatMessageAttributeApiModelMapper: ChatMessageAttributeApiModelMapper
) : BaseMapper<ChatMessageApiModel, ChatMessage>() {

    override fun map(from: ChatMessageApiModel): ChatMessage {
        return ChatMessage(
                from.chatMessageId,
                from.statuses,
                chatMessageAttributeApiModelMapper.map(from.attributeApiModel)
        )
    }

    /**
     * The domain side calls the id messageId and the data side calls it chatMessageId. Only the
     * name differs; the value passes through unchanged.
     */
    override fun reverse(to: ChatMessage): ChatMessageApiModel {
        return ChatMessageApiModel(
                to.messageId,
                to.statuses,
                chatMessageAttributeApiModelMapper.reverse(to.attribute)
        )
    }
}
