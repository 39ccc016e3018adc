/*
 * Pairs an appointment schedule code with its selection flag per list type.
 */
package com.elravia.telemed.components.filters.domain.model

data class ScheduleFilter(

    val appointmentSchedule: Int,
    val selected: Boolean,
    val listType: String
)
