/*
 * Converts between cached session rows and PermissionApiModel, widening or narrowing the org node
 * id and delegating the embedded permission list to PermissionEmbeddedMapper in the matching
 * direction.
 */
package com.elravia.telemed.components.session.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SessionPermissionEntityMapper @Inject constructor(private val permissionEmbeddedMapper: PermissionEmbeddedMapper)
    : BaseMapper<SessionPermissionEntity, PermissionApiModel>() {

    override fun map(from: SessionPermissionEntity): PermissionApiModel = PermissionApiModel(from.orgNodeId.toLong(),
            permissionEmbeddedMapper.map(from.permissionList))

    /**
     * toInt keeps only the low 32 bits, so an id of 2147483648 would be stored as -2147483648; ids
     * within Int range come back unchanged through map.
     */
    override fun reverse(to: PermissionApiModel): SessionPermissionEntity = SessionPermissionEntity(to.orgNodeId.toInt(),
            permissionEmbeddedMapper.reverse(to.roleResources))
}
