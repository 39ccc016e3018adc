/*
 * Maps a role resource from API to domain form, copying the resource code and all five permission
 * flags unchanged; the conversion works in that direction only.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class RoleResourcesApiModelMapper @Inject constructor() : BaseMapper<RoleResourcesApiModel, RoleResource>() {
    override fun map(from: RoleResourcesApiModel): RoleResource {
        return RoleResource(
                resourceCode = from.resourceCode,
                create = from.create,
                read = from.read,
                update = from.update,
                delete = from.delete,
                assign = from.assign
        )
    }

    // Role resources are read-only; mapping back is not supported
    override fun reverse(to: RoleResource): Nothing {
        // Declaring Nothing as the return type tells the compiler that no call returns, and every
        // call throws IllegalStateException.
        throw IllegalStateException("reverse(to: Permission)")
    }
}
