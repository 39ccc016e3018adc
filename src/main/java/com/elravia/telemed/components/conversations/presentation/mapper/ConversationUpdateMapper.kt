/*
 * Moves a conversation update, its conversationId and status, between domain and presentation
 * form, copying both fields as they are in either direction.
 */
package com.elravia.telemed.components.conversations.presentation.mapper

import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.presentation.model.ConversationUpdateModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationUpdateMapper @Inject constructor() : BaseMapper<ConversationUpdate, ConversationUpdateModel>() {
    /**
     * No validation happens here, so a status value passes through unchanged whatever it holds.
     */
    override fun map(from: ConversationUpdate): ConversationUpdateModel {
        return ConversationUpdateModel(
            conversationId = from.conversationId,
            status = from.status
        )
    }

    override fun reverse(to: ConversationUpdateModel): ConversationUpdate {
        return ConversationUpdate(
            conversationId = to.conversationId,
            status = to.status
        )
    }

}
