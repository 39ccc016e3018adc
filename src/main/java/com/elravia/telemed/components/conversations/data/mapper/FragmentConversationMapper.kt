/*
 * Builds ConversationApiModel from GraphQL ConversationFragment data and attaches a service id to
 * each conversation's participants. The inherited single-argument map and reverse always throw, so
 * callers must use the overloads that take service ids. Required fields are checked with
 * requireNotNull, and optional ones fall back to defaults.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.fragment.ConversationFragment
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationStatusHistoryApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FragmentConversationMapper @Inject constructor(
    private val participantMapper: FragmentParticipantMapper,
    private val conversationStatusMapper: ConversationStatusMapper,
    private val conversationInitiatorMapper: ConversationInitiatorMapper
) : BaseMapper<ConversationFragment, ConversationApiModel>() {

    /**
     * Declared to return Nothing because it always throws; conversion needs a service id.
     */
    override fun map(from: ConversationFragment): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun map(from: List<ConversationFragment>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    // Service ids are matched to the fragments by position
    fun map(from: List<ConversationFragment>, serviceIds: List<Int>): List<ConversationApiModel> {
        // One service id is used per fragment, in order: with fragments [a, b] and ids [10, 20], a
        // gets 10 and b gets 20. If there are fewer ids than fragments, next throws
        // NoSuchElementException, and extra ids are ignored.
        val serviceIdIterator = serviceIds.iterator()
        return from.map {
            val serviceId = serviceIdIterator.next()

            return@map this.map(it, serviceId)
        }
    }

    fun map(from: ConversationFragment, serviceId: Int): ConversationApiModel {
        // A missing required field throws IllegalArgumentException from requireNotNull, and end
        // falls back to start. Status codes come from ConversationStatusMapper.reverse. A missing
        // history, createdAt, deadline or caller name becomes an empty list, 0, 0F or an empty
        // string.
        return ConversationApiModel(
            conversationId = requireNotNull(from.conversationId()),
            initiatorId = requireNotNull(from.createdBy()),
            type = requireNotNull(from.type()?.ordinal),
            start = requireNotNull(from.start()),
            end = from.end() ?: requireNotNull(from.start()),
            participantApiModels = participantMapper.map(from.participants()!!, serviceId),
            status = conversationStatusMapper.reverse(requireNotNull(from.status())),
            statusHistoryApiModels = from.statusHistory()
                ?.map {
                    ConversationStatusHistoryApiModel(
                        status = conversationStatusMapper.reverse(requireNotNull(it.status())),
                        createdAt = it.createdAt()?.toLong() ?: 0
                    )
                } ?: emptyList(),
            callDeadLineTimestamp = from.call()?.callDeadLineTimestamp()?.toFloat() ?: 0F,
            callerName = from.call()?.callerName() ?: "",
            conversationInitiatorType = conversationInitiatorMapper.reverse(requireNotNull(from.initiator()))
        )
    }

    override fun reverse(to: ConversationApiModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
