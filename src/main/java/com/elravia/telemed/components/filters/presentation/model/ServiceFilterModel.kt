/*
 * A service filter option keyed by integer id, with selection and active flags.
 */
package com.elravia.telemed.components.filters.presentation.model

data class ServiceFilterModel(val serviceId: Int, val type: String, val isSelected: Boolean, val isActive: Boolean)
