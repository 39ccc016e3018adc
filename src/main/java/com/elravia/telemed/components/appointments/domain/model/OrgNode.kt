/*
 * Immutable organization node with a name, its id and its parent's id.
 */
package com.elravia.telemed.components.appointments.domain.model

data class OrgNode(
    val name: String,
    val orgNodeId: Int,
    val parentId: Int
)
