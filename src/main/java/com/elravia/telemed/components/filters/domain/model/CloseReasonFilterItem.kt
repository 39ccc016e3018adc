/*
 * A filter entry that pairs an integer close-reason code with a selection flag and a list type.
 */
package com.elravia.telemed.components.filters.domain.model

data class CloseReasonFilterItem(val appointmentCloseReason: Int, val selected: Boolean, val listType: String)
