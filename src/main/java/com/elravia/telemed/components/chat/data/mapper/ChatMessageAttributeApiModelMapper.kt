/*
 * Translates a chat message attribute between its data and domain forms. The text, actionText,
 * subType and actionType fields are copied by name. The optional file metadata is delegated to the
 * appointments component's FileMetaDataApiModelMapper.
 */
package com.elravia.telemed.components.chat.data.mapper

import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper
import com.elravia.telemed.components.chat.data.model.ChatMessageAttributeApiModel
import com.elravia.telemed.components.chat.domain.model.ChatMessageAttribute
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ChatMessageAttributeApiModelMapper @Inject constructor(
    private val fileMetaDataApiModelMapper: FileMetaDataApiModelMapper
) :
        BaseMapper<ChatMessageAttributeApiModel, ChatMessageAttribute>() {

    override fun map(from: ChatMessageAttributeApiModel): ChatMessageAttribute {
        return ChatMessageAttribute(
            text = from.text,
            actionText = from.actionText,
            subType = from.subType,
            actionType = from.actionType,
            fileMetaData = from.fileMetaData?.let {
                // This runs only when fileMetaData is non-null. A message without an attachment
                // keeps a null fileMetaData rather than getting a mapped empty object.
                fileMetaDataApiModelMapper.map(it)
            }
        )
    }

    override fun reverse(to: ChatMessageAttribute): ChatMessageAttributeApiModel {
        return ChatMessageAttributeApiModel(
            text = to.text,
            actionText = to.actionText,
            subType = to.subType,
            actionType = to.actionType,
            fileMetaData = to.fileMetaData?.let {
                // The same null guard applies on the way back, so a missing attachment round-trips
                // as null in both directions.
                fileMetaDataApiModelMapper.reverse(it)
            }
        )
    }

}
