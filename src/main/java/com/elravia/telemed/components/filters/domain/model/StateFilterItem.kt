/*
 * Pairs an appointment state code with its selection flag per list type.
 */
package com.elravia.telemed.components.filters.domain.model

data class StateFilterItem(

    val appointmentState: Int,
    val selected: Boolean,
    val listType: String
)
