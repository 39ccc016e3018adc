/*
 * Converts assignee filters between the API model and the domain Assignee. Title, selection flag
 * and list type are copied as they are in both directions, with no checks or defaults.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.AssigneeFilterApiModel
import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AssigneeFilterApiModelMapper @Inject constructor() : BaseMapper<AssigneeFilterApiModel, Assignee>() {
    override fun map(from: AssigneeFilterApiModel): Assignee {
        return Assignee(
                from.title,
                from.isSelected,
                from.listType)
    }

    override fun reverse(to: Assignee): AssigneeFilterApiModel {
        // The positional order of title, selection flag and list type must match the API model
        // constructor.
        return AssigneeFilterApiModel(
                to.title,
                to.isSelected,
                to.listType)
    }

}
