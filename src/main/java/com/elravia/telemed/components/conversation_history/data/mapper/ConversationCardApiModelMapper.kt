/*
 * Converts conversation cards between the data-layer ConversationCardApiModel and the domain
 * ConversationCard. It copies the same six fields by name: id, initiatorId, type, start, end and
 * status.
 */
package com.elravia.telemed.components.conversation_history.data.mapper

import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel
import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationCardApiModelMapper @Inject constructor() :
    BaseMapper<ConversationCardApiModel, ConversationCard>() {

    /**
     * Values are copied without checks or defaults, so whatever a field holds in the API model
     * arrives unchanged in the card.
     */
    override fun map(from: ConversationCardApiModel): ConversationCard {
        return ConversationCard(
            id = from.id,
            initiatorId = from.initiatorId,
            type = from.type,
            start = from.start,
            end = from.end,
            status = from.status
        )
    }

    /**
     * Inverse of map, so a card converted to an API model and back keeps all six field values.
     */
    override fun reverse(to: ConversationCard): ConversationCardApiModel {
        return ConversationCardApiModel(
            id = to.id,
            initiatorId = to.initiatorId,
            type = to.type,
            start = to.start,
            end = to.end,
            status = to.status
        )
    }
}
