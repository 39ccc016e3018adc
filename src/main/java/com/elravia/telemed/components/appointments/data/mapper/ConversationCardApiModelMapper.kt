/*
 * Copies the six fields of a conversation card (id, initiatorId, type, start, end and status)
 * between API and domain models. reverse is declared before map, but the two are exact mirrors, so
 * a card survives a round trip unchanged.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel
import com.elravia.telemed.components.appointments.domain.model.ConversationCard
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class ConversationCardApiModelMapper @Inject constructor() : BaseMapper<ConversationCardApiModel, ConversationCard>() {

    /**
     * Cards carry no participants or status history, so unlike ConversationApiModelMapper this
     * mapper needs no injected nested mappers.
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
}
