/*
 * Turns a domain conversation card into its presentation model by copying six fields; the opposite
 * direction is not supported.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.ConversationCard
import com.elravia.telemed.components.appointments.presentation.model.ConversationCardModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationCardMapper @Inject constructor() :
    BaseMapper<ConversationCard, ConversationCardModel>() {

    override fun map(from: ConversationCard): ConversationCardModel {
        return ConversationCardModel(
            id = from.id,
            initiatorId = from.initiatorId,
            type = from.type,
            start = from.start,
            end = from.end,
            status = from.status
        )
    }

    /**
     * Declared to return Nothing and always throws IllegalStateException, so any caller that
     * reverses a conversation card fails at runtime.
     */
    override fun reverse(to: ConversationCardModel): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
