/*
 * Copies a conversation status entry, its status and createdAt, between API and domain forms;
 * ConversationApiModelMapper uses it to convert whole status histories.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ConversationStatusHistoryApiModel
import com.elravia.telemed.components.conversations.domain.model.ConversationStatusHistory
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ConversationStatusHistoryApiModelMapper @Inject constructor() :
    BaseMapper<ConversationStatusHistoryApiModel, ConversationStatusHistory>() {

    /**
     * Both fields pass through unchanged, with no conversion of the timestamp or the status
     * representation.
     */
    override fun map(from: ConversationStatusHistoryApiModel): ConversationStatusHistory {
        return ConversationStatusHistory(
            status = from.status,
            createdAt = from.createdAt,
        )
    }

    override fun reverse(to: ConversationStatusHistory): ConversationStatusHistoryApiModel {
        return ConversationStatusHistoryApiModel(
            status = to.status,
            createdAt = to.createdAt
        )
    }
}
