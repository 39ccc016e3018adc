/*
 * Copies the OrgNode name, orgNodeId and parentId between domain and presentation forms by name.
 * ServiceMapper uses it for a service's providingUnit, and parentId passes through unchanged both
 * ways.
 */
package com.elravia.telemed.components.appointments.presentation.mapper.service

import com.elravia.telemed.components.appointments.domain.model.OrgNode
import com.elravia.telemed.components.appointments.presentation.model.OrgNodeModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class OrgNodeMapper @Inject constructor() : BaseMapper<OrgNode, OrgNodeModel>() {
    override fun map(from: OrgNode) = OrgNodeModel(
            name = from.name,
            orgNodeId = from.orgNodeId,
            parentId = from.parentId
    )

    override fun reverse(to: OrgNodeModel) = OrgNode(
            name = to.name,
            orgNodeId = to.orgNodeId,
            parentId = to.parentId
    )
}
