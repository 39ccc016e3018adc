/*
 * Records which user fetched an appointment and when; AppointmentEntity embeds it, so both columns
 * sit directly in the appointment table.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * fetchedByUserId is a var and can be reassigned on an existing instance, while fetchedTimestamp
 * is fixed once constructed.
 */
class AppointmentAttributesEmbedded(
        @ColumnInfo(name = FETCHED_BY_COLUMN)
        var fetchedByUserId: String,
        // Fetched Timestamp
        @ColumnInfo(name = FETCHED_TIMESTAMP_COLUMN)
        val fetchedTimestamp: Double
) {
    companion object {
        const val FETCHED_BY_COLUMN = "fetched_by"
        const val FETCHED_TIMESTAMP_COLUMN = "fetched_timestamp"
    }
}
