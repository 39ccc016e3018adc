/*
 * Pairs an integer appointment schedule value with its selection state and list type.
 */
package com.elravia.telemed.components.filters.presentation.model

data class ScheduleFilterModel(val appointmentSchedule: Int,
                               val selected: Boolean,
                               val listType: String)
