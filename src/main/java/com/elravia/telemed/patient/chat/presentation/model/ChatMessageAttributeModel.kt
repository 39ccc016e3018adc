/*
 * Presentation form of a message attribute: both text fields are required, while subtype, action
 * type and file metadata may be absent.
 */
package com.elravia.telemed.patient.chat.presentation.model

import com.elravia.telemed.components.appointments.presentation.model.FileMetaDataModel
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

data class ChatMessageAttributeModel(
    val text: String,
    val actionText: String,
    val subType: SubTypeEnum?,
    val actionType: String?,
    val fileMetaData: FileMetaDataModel?
)
