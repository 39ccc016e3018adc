/*
 * Pairs an integer resource code with five permission flags: create, read, update, delete and
 * assign.
 */
package com.elravia.telemed.components.appointments.data.model

data class RoleResourcesApiModel(
    val resourceCode: Int,
    val create: Boolean,
    val read: Boolean,
    val update: Boolean,
    val delete: Boolean,
    val assign: Boolean
)
