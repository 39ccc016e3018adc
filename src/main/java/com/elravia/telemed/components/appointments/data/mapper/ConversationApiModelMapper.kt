/*
 * Converts a conversation between its API model and the Conversation domain model of the
 * conversations component. Scalar fields are copied and the id is renamed between conversationId
 * and id. The participants and the status history go to ParticipantApiModelMapper and
 * ConversationStatusHistoryApiModelMapper, in the same direction as the outer call.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ConversationApiModelMapper @Inject constructor(
    private val participantApiModelMapper: ParticipantApiModelMapper,
    private val conversationStatusHistoryApiModelMapper: ConversationStatusHistoryApiModelMapper
) : BaseMapper<ConversationApiModel, Conversation>() {

    /**
     * The only renamings are conversationId to id, participantApiModels to participants and
     * statusHistoryApiModels to statusHistory; every other field keeps its name.
     */
    override fun map(from: ConversationApiModel): Conversation {
        return Conversation(
            id = from.conversationId,
            initiatorId = from.initiatorId,
            type = from.type,
            start = from.start,
            end = from.end,
            participants = participantApiModelMapper.map(from.participantApiModels),
            status = from.status,
            statusHistory = conversationStatusHistoryApiModelMapper.map(from.statusHistoryApiModels),
            callDeadLineTimestamp = from.callDeadLineTimestamp,
            callerName = from.callerName,
            conversationInitiatorType = from.conversationInitiatorType
        )
    }

    /**
     * Exact inverse of map, using the reverse of both nested mappers; a field added to one model
     * has to be added to both functions to survive a round trip.
     */
    override fun reverse(to: Conversation): ConversationApiModel {
        return ConversationApiModel(
            conversationId = to.id,
            initiatorId = to.initiatorId,
            type = to.type,
            start = to.start,
            end = to.end,
            participantApiModels = participantApiModelMapper.reverse(to.participants),
            status = to.status,
            statusHistoryApiModels = conversationStatusHistoryApiModelMapper.reverse(to.statusHistory),
            callDeadLineTimestamp = to.callDeadLineTimestamp,
            callerName = to.callerName,
            conversationInitiatorType = to.conversationInitiatorType
        )
    }
}
