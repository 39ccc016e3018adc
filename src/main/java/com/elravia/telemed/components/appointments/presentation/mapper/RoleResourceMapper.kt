/*
 * Converts a permission entry for one resource code between layers, copying the resource code and
 * the create, read, update, delete and assign values one to one in both directions.
 */
package com.elravia.telemed.components.appointments.presentation.mapper

import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.presentation.model.RoleResourceModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class RoleResourceMapper @Inject constructor() :
    BaseMapper<RoleResource, RoleResourceModel>() {

    /**
     * Names match on both sides, so map and reverse are exact mirrors; a new permission field must
     * be added to both to survive a round trip.
     */
    override fun map(from: RoleResource): RoleResourceModel {
        return RoleResourceModel(
            resourceCode = from.resourceCode,
            create = from.create,
            read = from.read,
            update = from.update,
            delete = from.delete,
            assign = from.assign
        )
    }

    override fun reverse(to: RoleResourceModel): RoleResource {
        return RoleResource(
            resourceCode = to.resourceCode,
            create = to.create,
            read = to.read,
            update = to.update,
            delete = to.delete,
            assign = to.assign
        )
    }
}
