/*
 * Builds the data-layer attribute model from the attributes block of a chat packet fragment.
 * Missing text and actionText become empty strings, and subType goes through toSubTypeEnum only
 * when present. An attached file is unwrapped from its nested fragment and given to
 * FileMetaDataFragmentMapper.
 */
package com.elravia.telemed.components.chat.data.mapper.qraph_ql

import com.elravia.telemed.apollo.fragment.ChatMessagePacketFragment
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FileMetaDataFragmentMapper
import com.elravia.telemed.components.chat.data.model.ChatMessageAttributeApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class GetChatHistoryQueryAttributeMapper @Inject constructor(
        private val fileMetaDataFragmentMapper: FileMetaDataFragmentMapper
) :
        BaseMapper<ChatMessagePacketFragment.Attributes, ChatMessageAttributeApiModel>() {

    override fun map(from: ChatMessagePacketFragment.Attributes): ChatMessageAttributeApiModel {
        return ChatMessageAttributeApiModel(
                text = from.text() ?: "",
                actionText = from.actionText() ?: "",
                subType = from.subType()?.toSubTypeEnum(),
                actionType = from.actionType(),
                fileMetaData = from.fileMetaData()?.fragments()?.fileMetaDataFragment()?.let {
                    // Every step of the safe-call chain may be null. If fileMetaData, its
                    // fragments or the inner fileMetaDataFragment is missing, the result's
                    // fileMetaData is null and the file mapper is never called.
                    fileMetaDataFragmentMapper.map(it)
                }
        )
    }

    override fun reverse(to: ChatMessageAttributeApiModel): ChatMessagePacketFragment.Attributes {
        TODO("Not yet implemented")
    }
}
