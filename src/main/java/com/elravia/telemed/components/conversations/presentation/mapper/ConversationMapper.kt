/*
 * Converts between the domain Conversation and the presentation ConversationModel in both
 * directions. Plain fields are copied unchanged, with id renamed to conversationId. The
 * participant list and status history are handed to their own injected mappers, so changes to
 * those nested types belong there.
 */
package com.elravia.telemed.components.conversations.presentation.mapper

import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationMapper @Inject constructor(
    private val participantMapper: ParticipantMapper,
    private val conversationStatusHistoryMapper: ConversationStatusHistoryMapper
) : BaseMapper<Conversation, ConversationModel>() {
    /**
     * Every field set here has a counterpart in reverse; keeping the two in step lets map followed
     * by reverse give back the same values, provided the nested mappers round-trip too.
     */
    override fun map(from: Conversation): ConversationModel {
        return ConversationModel(
            conversationId = from.id,
            initiatorId = from.initiatorId,
            type = from.type,
            start = from.start,
            end = from.end,
            participants = participantMapper.map(from.participants),
            status = from.status,
            statusHistory = conversationStatusHistoryMapper.map(from.statusHistory),
            callDeadLineTimestamp = from.callDeadLineTimestamp,
            callerName = from.callerName,
            conversationInitiatorType = from.conversationInitiatorType
        )
    }

    /**
     * Mirror of map: conversationId goes back into id, and the nested lists go through the reverse
     * of the same mappers.
     */
    override fun reverse(to: ConversationModel): Conversation {
        return Conversation(
            id = to.conversationId,
            initiatorId = to.initiatorId,
            type = to.type,
            start = to.start,
            end = to.end,
            participants = participantMapper.reverse(to.participants),
            status = to.status,
            statusHistory = conversationStatusHistoryMapper.reverse(to.statusHistory),
            callDeadLineTimestamp = to.callDeadLineTimestamp,
            callerName = to.callerName,
            conversationInitiatorType = to.conversationInitiatorType
        )
    }
}
