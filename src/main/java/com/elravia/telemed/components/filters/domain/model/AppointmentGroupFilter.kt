/*
 * Holds one group-appointment filter choice: a YES or NO value, whether it is selected, and a list
 * type.
 */
package com.elravia.telemed.components.filters.domain.model

data class AppointmentGroupFilter(val appointmentGroupFilterEnum: AppointmentGroupFilterEnum,
                                  val isSelected: Boolean,
                                  val listType: String)
