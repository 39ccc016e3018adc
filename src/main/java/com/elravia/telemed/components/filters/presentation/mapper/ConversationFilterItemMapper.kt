/*
 * Converts conversation filters between the domain ConversationFilter and the presentation
 * ConversationFilterModel by copying the conversation status, the selected flag and listType in
 * each direction.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationFilterItemMapper @Inject constructor() : BaseMapper<ConversationFilter, ConversationFilterModel>() {
    /**
     * Domain to presentation; all three fields keep their names and values.
     */
    override fun map(from: ConversationFilter): ConversationFilterModel {
        return ConversationFilterModel(
            conversationStatus = from.conversationStatus,
            selected = from.selected,
            listType = from.listType
        )
    }

    /**
     * Presentation to domain, mirroring map field for field, so a round trip returns the same
     * three values.
     */
    override fun reverse(to: ConversationFilterModel): ConversationFilter {
        return ConversationFilter(
            conversationStatus = to.conversationStatus,
            selected = to.selected,
            listType = to.listType
        )
    }
}
