/*
 * Converts conversation filters between the API model and the domain ConversationFilter. The
 * overrides are expression-bodied, so their return types are inferred from the constructor they
 * call.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.components.filters.domain.model.ConversationFilter
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationFilterApiModelMapper @Inject constructor() : BaseMapper<ConversationFilterApiModel, ConversationFilter>() {

    /**
     * Status, selection flag and list type are copied positionally, so their order must match the
     * domain constructor.
     */
    override fun map(from: ConversationFilterApiModel) =
            ConversationFilter(
                    from.conversationStatus,
                    from.selected,
                    from.listType
            )

    override fun reverse(to: ConversationFilter) =
            ConversationFilterApiModel(
                    to.conversationStatus,
                    to.selected,
                    to.listType
            )
}
