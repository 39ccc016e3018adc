/*
 * Converts single chat messages both ways, keeping the id and status list and handing the
 * attribute to ChatMessageAttributeMapper, which in turn hands off file metadata.
 */
package com.elravia.telemed.patient.chat.presentation.mapper

import com.elravia.telemed.components.chat.domain.model.ChatMessage
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import com.elravia.telemed.patient.chat.presentation.model.ChatMessageModel
import javax.inject.Inject

class ChatMessageMapper @Inject constructor(private val chatMessageAttributeMapper: ChatMessageAttributeMapper) :
    BaseMapper<ChatMessage, ChatMessageModel>() {

    override fun map(from: ChatMessage): ChatMessageModel {
        // The attribute is required, so it always passes through the attribute mapper.
        return ChatMessageModel(from.messageId, from.statuses, chatMessageAttributeMapper.map(from.attribute))
    }

    override fun reverse(to: ChatMessageModel): ChatMessage {
        return ChatMessage(to.messageId, to.statuses, chatMessageAttributeMapper.reverse(to.attribute))
    }
}
