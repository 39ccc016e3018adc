/*
 * Room row that maps one appointment id (the primary key, column "id") to a Long version in
 * sorted_upcoming_appointment_id.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SortedUpcomingAppointmentIdEntity.TABLE_NAME)
data class SortedUpcomingAppointmentIdEntity(@PrimaryKey @ColumnInfo(name = APPOINTMENT_ID_COLUMN) val id: String,
                                             @ColumnInfo(name = VERSION_COLUMN) val version: Long) {
    /**
     * These are compile-time constants, so the entity annotation and the DAO's query strings can
     * use them.
     */
    companion object {
        const val TABLE_NAME = "sorted_upcoming_appointment_id"
        const val APPOINTMENT_ID_COLUMN = "id"
        const val VERSION_COLUMN = "version"
    }
}
