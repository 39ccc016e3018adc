/*
 * Converts one resource's permission flags between the embedded cache form and the API model,
 * copying the resource code and all five flags unchanged in both directions.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

/**
 * Maps the stored create, read, update, delete and assign flags for one resource code.
 */
class PermissionEmbeddedMapper @Inject constructor() :
    BaseMapper<PermissionEmbedded, RoleResourcesApiModel>() {

    /**
     * assign is passed by position as the sixth argument, so reordering RoleResourcesApiModel's
     * parameters would change which field it fills. reverse passes it by name.
     */
    override fun map(from: PermissionEmbedded): RoleResourcesApiModel {
        return RoleResourcesApiModel(
            resourceCode = from.resourceCode,
            create = from.create,
            read = from.read,
            update = from.update,
            delete = from.delete,
            from.assign
        )
    }

    override fun reverse(to: RoleResourcesApiModel): PermissionEmbedded {
        return PermissionEmbedded(
            resourceCode = to.resourceCode,
            create = to.create,
            read = to.read,
            update = to.update,
            delete = to.delete,
            assign = to.assign
        )
    }
}
