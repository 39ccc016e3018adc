/*
 * Holds time helpers used to order and count appointment schedules by their start time.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.extension

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.domain.model.Schedule
import kotlin.math.min

fun AppointmentCard.getStartTimestamp(): Long {
    return this.schedule.startTime.toLong()
}

/**
 * An empty list gives 0 rather than Long.MAX_VALUE. For start times 500 and 300, the result is
 * 300.
 */
fun List<Schedule>.getEarliestStartTimestamp(): Long {
    if (this.isEmpty()) {
        return 0
    }

    var timestamp = Long.MAX_VALUE
    for (schedule in this) {
        timestamp = min(timestamp, schedule.startTime.toLong())
    }
    return timestamp
}

/**
 * The comparison is strict, so a schedule starting at exactly the current millisecond is not
 * counted.
 */
fun List<Schedule>.getUpcomingCount(): Int {
    val currentTimestamp = System.currentTimeMillis()
    return count { it.startTime.toLong() > currentTimestamp }
}
