/*
 * Carries a message's text and action text, with optional subtype, action type and attached file
 * metadata.
 */
package com.elravia.telemed.components.chat.domain.model

import com.elravia.telemed.components.appointments.domain.model.FileMetaData

data class ChatMessageAttribute(
    val text: String,
    val actionText: String,
    val subType: SubTypeEnum?,
    val actionType: String?,
    val fileMetaData: FileMetaData?
)
