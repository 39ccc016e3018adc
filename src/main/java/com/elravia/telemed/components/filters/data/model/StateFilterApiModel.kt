/*
 * Holds one appointment-state filter entry with its selection flag and list type.
 */
package com.elravia.telemed.components.filters.data.model

data class StateFilterApiModel(
        val appointmentState: Int,
        val selected: Boolean,
        val listType: String
)
