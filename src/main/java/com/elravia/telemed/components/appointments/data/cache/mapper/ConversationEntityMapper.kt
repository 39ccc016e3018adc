/*
 * Turns a cached conversation row plus its separately loaded participant and user rows into the
 * API model, and turns the API model back into a single conversation entity for storage.
 * Participants go through ParticipantEntityMapper, which pairs each participant with its user.
 * Status history entries are copied field by field in both directions. The single-argument map
 * from the base class always throws, so callers must use the three-argument overload.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationStatusHistoryEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationRelation
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationStatusHistoryApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ConversationEntityMapper @Inject constructor(private val participantEntityMapper: ParticipantEntityMapper) :
    BaseMapper<ConversationEntity, ConversationApiModel>() {

    /**
     * Only the conversationEntity inside the relation is read; participants and users come from
     * the two lists, so the caller has to load the rows that belong to this conversation. Status
     * history keeps its order, with one API entry per embedded entry.
     */
    fun map(
        from: ConversationRelation,
        participantEntities: List<ParticipantEntity>,
        userEntities: List<UserEntity>
    ): ConversationApiModel {
        return ConversationApiModel(
            conversationId = from.conversationEntity.id,
            initiatorId = from.conversationEntity.initiatorId,
            type = from.conversationEntity.type,
            start = from.conversationEntity.start,
            end = from.conversationEntity.end,
            participantApiModels = participantEntityMapper.map(participantEntities, userEntities),
            status = from.conversationEntity.status,
            statusHistoryApiModels = from.conversationEntity.statusHistoryList.map {
                ConversationStatusHistoryApiModel(
                    status = it.status,
                    createdAt = it.createdAt
                )
            },
            0.0F,
            callerName = from.conversationEntity.callerName,
            conversationInitiatorType = from.conversationEntity.initiatorType
        )
    }

    /**
     * Always throws, because a conversation API model needs participant and user rows that a lone
     * entity does not carry.
     */
    override fun map(from: ConversationEntity): Nothing {
        throw IllegalStateException("Use fun map(from: ConversationEntity, participantEntities: List<ParticipantEntity>)")
    }

    /**
     * Participants are not part of the returned entity; it holds only the conversation fields and
     * its embedded status history.
     */
    override fun reverse(to: ConversationApiModel): ConversationEntity {
        return ConversationEntity(
            id = to.conversationId,
            initiatorId = to.initiatorId,
            type = to.type,
            start = to.start,
            end = to.end,
            status = to.status,
            statusHistoryList = to.statusHistoryApiModels.map {
                ConversationStatusHistoryEmbedded(
                    status = it.status,
                    createdAt = it.createdAt
                )
            },
            initiatorType = to.conversationInitiatorType,
            callerName = to.callerName
        )
    }
}
