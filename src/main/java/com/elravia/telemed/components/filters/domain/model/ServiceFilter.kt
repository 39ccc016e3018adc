/*
 * Pairs a service id and type with selected and active flags.
 */
package com.elravia.telemed.components.filters.domain.model

data class ServiceFilter(

    val serviceId: Int,
    val type: String,
    val selected: Boolean,
    val isActive: Boolean
)
