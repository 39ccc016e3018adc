/*
 * Converts a role's access rights on one resource code between API and domain form. The resource
 * code and the five permission flags, create, read, update, delete and assign, are copied
 * unchanged in both directions. Its map matches RoleResourcesApiModelMapper, but unlike that class
 * this one also supports reverse.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class RoleResourceApiModelMapper @Inject constructor() : BaseMapper<RoleResourcesApiModel, RoleResource>() {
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

    override fun reverse(to: RoleResource): RoleResourcesApiModel {
        return RoleResourcesApiModel(
                resourceCode = to.resourceCode,
                create = to.create,
                read = to.read,
                update = to.update,
                delete = to.delete,
                assign = to.assign
        )
    }
}
