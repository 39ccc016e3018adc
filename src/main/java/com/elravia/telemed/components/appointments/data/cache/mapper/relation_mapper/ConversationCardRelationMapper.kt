/*
 * Copies a conversation card's six fields between the cached relation and the API model in both
 * directions, matching them by name. Mapping one way and back reproduces the same id, initiator,
 * type, start, end and status.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationCardRelation
import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationCardRelationMapper @Inject constructor(
) : BaseMapper<ConversationCardRelation, ConversationCardApiModel>() {

    override fun map(from: ConversationCardRelation) = ConversationCardApiModel(
        id = from.id,
        initiatorId = from.initiatorId,
        type = from.type,
        start = from.start,
        end = from.end,
        status = from.status
    )

    override fun reverse(to: ConversationCardApiModel) = ConversationCardRelation(
        id = to.id,
        initiatorId = to.initiatorId,
        type = to.type,
        start = to.start,
        end = to.end,
        status = to.status
    )
}
