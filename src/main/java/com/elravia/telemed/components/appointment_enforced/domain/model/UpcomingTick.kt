/*
 * Counts of upcoming and overdue appointments, plus minutes to the closest start.
 */
package com.elravia.telemed.components.appointment_enforced.domain.model

data class UpcomingTick(
    val minutesToClosestStart: Long,
    val upcomingCount: Int,
    val overdueCount: Int,
)
