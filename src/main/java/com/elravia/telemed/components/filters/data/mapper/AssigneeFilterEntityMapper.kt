/*
 * Converts assignee filters between the entity form and the API model, which
 * AssigneeFilterApiModelMapper then turns into the domain Assignee. Fields pass through unchanged,
 * and nothing is validated or defaulted.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.AssigneeFilterEntity
import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AssigneeFilterEntityMapper @Inject constructor() : BaseMapper<AssigneeFilterEntity, AssigneeFilterApiModel>() {
    override fun map(from: AssigneeFilterEntity): AssigneeFilterApiModel {
        return AssigneeFilterApiModel(
                from.title,
                from.isSelected,
                from.listType
        )
    }

    override fun reverse(to: AssigneeFilterApiModel): AssigneeFilterEntity {
        // Arguments follow the entity constructor's positional order.
        return AssigneeFilterEntity(
                to.title,
                to.isSelected,
                to.listType
        )
    }

}
