/*
 * Copies status and createdAt between the domain and presentation forms of one conversation status
 * history entry, with no conversion of either value.
 */
package com.elravia.telemed.components.conversations.presentation.mapper

import com.elravia.telemed.components.conversations.domain.model.ConversationStatusHistory
import com.elravia.telemed.components.conversations.presentation.model.ConversationStatusHistoryModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationStatusHistoryMapper @Inject constructor() :
    BaseMapper<ConversationStatusHistory, ConversationStatusHistoryModel>() {
    /**
     * ConversationMapper routes a conversation's statusHistory through this mapper; reverse below
     * restores the same two fields.
     */
    override fun map(from: ConversationStatusHistory): ConversationStatusHistoryModel {
        return ConversationStatusHistoryModel(
            status = from.status,
            createdAt = from.createdAt
        )
    }

    override fun reverse(to: ConversationStatusHistoryModel): ConversationStatusHistory {
        return ConversationStatusHistory(
            status = to.status,
            createdAt = to.createdAt
        )
    }

}
