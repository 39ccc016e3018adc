/*
 * Converts conversation filters between the entity form and the API model, which
 * ConversationFilterApiModelMapper then takes on to the domain. Named arguments are used here, so
 * reordering either constructor's parameters does not misplace values. Renaming a parameter,
 * however, requires updating both directions.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.ConversationFilterEntity
import com.elravia.telemed.components.filters.data.model.ConversationFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationFilterEntityMapper @Inject constructor() : BaseMapper<ConversationFilterEntity, ConversationFilterApiModel>() {

    override fun map(from: ConversationFilterEntity): ConversationFilterApiModel {
        return ConversationFilterApiModel(
                conversationStatus = from.conversationStatus,
                selected = from.selected,
                listType = from.listType
        )
    }

    override fun reverse(to: ConversationFilterApiModel): ConversationFilterEntity {
        return ConversationFilterEntity(
                conversationStatus = to.conversationStatus,
                selected = to.selected,
                listType = to.listType
        )
    }
}
