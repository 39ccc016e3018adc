/*
 * Holds one appointment state option, its selection, and list type.
 */
package com.elravia.telemed.components.filters.presentation.model

data class StateFilterModel(val appointmentState: Int, val selected: Boolean, val listType: String)
