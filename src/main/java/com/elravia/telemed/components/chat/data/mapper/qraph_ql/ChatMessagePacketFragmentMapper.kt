/*
 * Turns a GraphQL ChatMessagePacketFragment into ChatMessagePacketApiModel. The fragment's
 * messages go to GetChatHistoryQueryMessageMapper, which passes each attributes block on to
 * GetChatHistoryQueryAttributeMapper.
 */
package com.elravia.telemed.components.chat.data.mapper.qraph_ql

import com.elravia.telemed.apollo.fragment.ChatMessagePacketFragment
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessagePacketFragmentMapper @Inject constructor(
        private val fetChatHistoryQueryMessageMapper: GetChatHistoryQueryMessageMapper) : BaseMapper<ChatMessagePacketFragment, ChatMessagePacketApiModel>() {

    override fun map(from: ChatMessagePacketFragment): ChatMessagePacketApiModel {
        // Every field except participantId is asserted with !!, so a null packetId, roomId, type,
        // creationTimestamp, messages or isMine throws NullPointerException. A null participantId
        // is replaced with an empty string instead of failing.
        return ChatMessagePacketApiModel(
                from.packetId()!!,
                from.participantId() ?: "",
                from.roomId()!!,
                from.type()!!.toChatMessageTypeEnum(),
                from.creationTimestamp()!!.toLong(),
                fetChatHistoryQueryMessageMapper.map(from.messages()!!),
                from.isMine()!!
        )
    }

    override fun reverse(to: ChatMessagePacketApiModel): ChatMessagePacketFragment {
        TODO("Not yet implemented")
    }
}
