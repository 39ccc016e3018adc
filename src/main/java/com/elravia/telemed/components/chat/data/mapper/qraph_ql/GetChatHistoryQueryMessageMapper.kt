/*
 * Converts one message of a chat packet fragment into ChatMessageApiModel. Each status is mapped
 * through toChatMessageStatusEnum, and the attributes are delegated to
 * GetChatHistoryQueryAttributeMapper. ChatMessagePacketFragmentMapper passes it the packet's
 * messages.
 */
package com.elravia.telemed.components.chat.data.mapper.qraph_ql

import com.elravia.telemed.apollo.fragment.ChatMessagePacketFragment
import com.elravia.telemed.components.chat.data.model.ChatMessageApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class GetChatHistoryQueryMessageMapper @Inject constructor(
        private val getChatHistoryQueryAttributeMapper: GetChatHistoryQueryAttributeMapper
) :
        BaseMapper<ChatMessagePacketFragment.Message, ChatMessageApiModel>() {

    override fun map(from: ChatMessagePacketFragment.Message): ChatMessageApiModel {
        // messageId, statuses and attributes are all required: a null in any of them throws
        // NullPointerException. An unrecognised status throws IllegalStateException.
        return ChatMessageApiModel(
                from.messageId()!!,
                from.statuses()!!.map { it.toChatMessageStatusEnum() },
                getChatHistoryQueryAttributeMapper.map(from.attributes()!!)
        )
    }

    override fun reverse(to: ChatMessageApiModel): ChatMessagePacketFragment.Message {
        TODO("Not yet implemented")
    }
}
