/*
 * Converts between PermissionApiModel and the domain Permission, copying the org node id unchanged
 * and passing the role resources through RoleResourceApiModelMapper in the matching direction.
 */
package com.elravia.telemed.components.session.data.mapper

import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper
import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.session.domain.model.Permission
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class PermissionApiModelMapper @Inject constructor(private val roleResourceApiModelMapper: RoleResourceApiModelMapper) : BaseMapper<PermissionApiModel, Permission>() {

    override fun map(from: PermissionApiModel): Permission = Permission(from.orgNodeId, roleResourceApiModelMapper.map(from.roleResources))

    /**
     * A change to one direction needs the matching change in the other, or a value mapped and then
     * reversed will differ from what went in.
     */
    override fun reverse(to: Permission): PermissionApiModel = PermissionApiModel(to.orgNodeId, roleResourceApiModelMapper.reverse(to.roleResources))
}
