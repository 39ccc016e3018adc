/*
 * Copies conversation cards field by field between the domain type and the presentation model, in
 * both directions.
 */
package com.elravia.telemed.components.conversation_history.presentation.mapper

import com.elravia.telemed.components.conversation_history.domain.model.ConversationCard
import com.elravia.telemed.components.conversation_history.presentation.model.ConversationCardModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationCardModelMapper @Inject constructor() : BaseMapper<ConversationCard, ConversationCardModel>() {

    /**
     * Arguments are positional. Because id, type and status are all Int and start and end are both
     * Double, reordering fields in either class still compiles but silently swaps values. reverse
     * depends on the same order.
     */
    override fun map(from: ConversationCard): ConversationCardModel {
        return ConversationCardModel(
                from.id,
                from.initiatorId,
                from.type,
                from.start,
                from.end,
                from.status
        )
    }

    override fun reverse(to: ConversationCardModel): ConversationCard {
        return ConversationCard(
                to.id,
                to.initiatorId,
                to.type,
                to.start,
                to.end,
                to.status
        )
    }
}
