/*
 * Holds a schedule's start time, end time and status as three columns folded into an embedding
 * Room entity.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class ScheduleEmbedded(
    @ColumnInfo(name = SCHEDULE_START_TIME_COLUMN)
    val startTime: Double,
    @ColumnInfo(name = SCHEDULE_END_TIME_COLUMN)
    val endTime: Double,
    @ColumnInfo(name = SCHEDULE_STATUS_COLUMN)
    val status: Int
) {

    companion object {

        /**
         * The schedule_ prefix is written into each name itself.
         */
        const val SCHEDULE_START_TIME_COLUMN = "schedule_start_time"

        const val SCHEDULE_END_TIME_COLUMN = "schedule_end_time"

        const val SCHEDULE_STATUS_COLUMN = "schedule_status"
    }
}
