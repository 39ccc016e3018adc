/*
 * Holds one appointment group filter option, whether it is chosen, and the list type it belongs
 * to.
 */
package com.elravia.telemed.components.filters.presentation.model

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum

data class AppointmentGroupFilterModel(val appointmentGroupFilterEnum: AppointmentGroupFilterEnum,
                                       val isSelected: Boolean,
                                       val listType: String)
