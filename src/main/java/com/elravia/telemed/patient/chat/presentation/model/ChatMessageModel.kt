/*
 * Presentation form of one chat message: its id, status list and single attribute.
 */
package com.elravia.telemed.patient.chat.presentation.model

import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum

data class ChatMessageModel(
    val messageId: String,
    val statuses: List<ChatMessageStatusEnum>,
    val attribute: ChatMessageAttributeModel
)
