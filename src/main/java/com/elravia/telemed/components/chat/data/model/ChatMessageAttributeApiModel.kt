/*
 * Holds a chat message's content for the data layer.
 */
package com.elravia.telemed.components.chat.data.model

import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

/**
 * text and actionText are always non-null, while subType, actionType and fileMetaData may be null.
 */
data class ChatMessageAttributeApiModel(
        val text: String,
        val actionText: String,
        val subType: SubTypeEnum?,
        val actionType: String?,
        val fileMetaData: FileMetaDataApiModel?
)
