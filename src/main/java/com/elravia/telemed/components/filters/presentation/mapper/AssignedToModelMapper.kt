/*
 * Maps between the domain Assignee and AssigneeFilterModel by copying title, the selection flag
 * and listType one to one in each direction.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AssignedToModelMapper @Inject constructor() : BaseMapper<Assignee, AssigneeFilterModel>() {
    override fun map(from: Assignee): AssigneeFilterModel {
        return AssigneeFilterModel(
            title = from.title,
            isSelected = from.isSelected,
            listType = from.listType
        )
    }

    /**
     * Turns a presentation model back into a domain Assignee, for example after switchSelection or
     * resetSelection has produced a new model.
     */
    override fun reverse(to: AssigneeFilterModel): Assignee {
        return Assignee(
            title = to.title,
            isSelected = to.isSelected,
            listType = to.listType
        )
    }
}
