/*
 * Converts chat message attributes between the domain and presentation forms in both directions.
 * The text, action and subtype fields are copied as they are, and file metadata is handed to
 * FileMetaDataMapper.
 */
package com.elravia.telemed.patient.chat.presentation.mapper

import com.elravia.telemed.components.chat.domain.model.ChatMessageAttribute
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import com.elravia.telemed.patient.chat.presentation.model.ChatMessageAttributeModel
import javax.inject.Inject

class ChatMessageAttributeMapper @Inject constructor(private val fileMetaDataMapper: FileMetaDataMapper) :
    BaseMapper<ChatMessageAttribute, ChatMessageAttributeModel>() {

    override fun map(from: ChatMessageAttribute): ChatMessageAttributeModel {
        // Absent file metadata stays null instead of going through the nested mapper, and reverse
        // follows the same rule.
        return ChatMessageAttributeModel(from.text, from.actionText, from.subType, from.actionType, from.fileMetaData?.let { fileMetaDataMapper.map(it) })
    }

    override fun reverse(to: ChatMessageAttributeModel): ChatMessageAttribute {
        return ChatMessageAttribute(to.text, to.actionText, to.subType, to.actionType, to.fileMetaData?.let { fileMetaDataMapper.reverse(it) })
    }
}
