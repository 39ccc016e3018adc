/*
 * Pairs one appointment group filter value with whether it is selected and the list type it
 * belongs to.
 */
package com.elravia.telemed.components.filters.data.model

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum

data class AppointmentGroupFilterApiModel(
    val appointmentGroupFilterEnum: AppointmentGroupFilterEnum,
    val isSelected: Boolean,
    val listType: String
)
