/*
 * Carries one schedule filter option as an integer, a selection flag and a list type.
 */
package com.elravia.telemed.components.filters.data.model

data class ScheduleFilterApiModel(
    val appointmentSchedule: Int,
    val selected: Boolean,
    val listType: String
)
