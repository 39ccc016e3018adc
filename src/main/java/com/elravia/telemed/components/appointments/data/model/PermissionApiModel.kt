/*
 * Ties one organisation node id to the list of role resources granted there.
 */
package com.elravia.telemed.components.appointments.data.model

data class PermissionApiModel(
        val orgNodeId: Long,
        val roleResources: List<RoleResourcesApiModel>
)
