/*
 * Describes one service filter entry by id, type and active flag; selected is a var, so it can
 * change on an existing instance.
 */
package com.elravia.telemed.components.filters.data.model

data class ServiceFilterApiModel(
    val serviceId: Int,
    val type: String,
    var selected: Boolean,
    val isActive: Boolean
)
