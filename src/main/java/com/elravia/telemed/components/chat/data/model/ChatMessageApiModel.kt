/*
 * Holds one chat message from the API layer: its id, a list of statuses and its attribute payload.
 */
package com.elravia.telemed.components.chat.data.model

import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum

data class ChatMessageApiModel(
        val chatMessageId: String,
        val statuses: List<ChatMessageStatusEnum>,
        val attributeApiModel: ChatMessageAttributeApiModel
)
