/*
 * Names one node and links it to another node through parentId.
 */
package com.elravia.telemed.components.appointments.data.model

data class OrgNodeApiModel(
    val name: String,
    val orgNodeId: Int,
    val parentId: Int
)
