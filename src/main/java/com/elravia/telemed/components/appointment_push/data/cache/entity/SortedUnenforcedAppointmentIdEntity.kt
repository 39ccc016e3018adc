/*
 * Room table of unenforced appointment ids, one row per id as the primary key, each with the
 * version that orders it in the DAO's reads.
 */
package com.elravia.telemed.components.appointment_push.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SortedUnenforcedAppointmentIdEntity.TABLE_NAME)
data class SortedUnenforcedAppointmentIdEntity(
    @PrimaryKey
    @ColumnInfo(name = SortedAppointmentIdEntity.APPOINTMENT_ID_COLUMN) val id: String,
    @ColumnInfo(name = SortedAppointmentIdEntity.VERSION_COLUMN) val version: Long
) {
    companion object {
        const val TABLE_NAME = "sorted_unenforced_appointment_id"
        /**
         * Aliases the shared column name so this table's columns line up with
         * SortedAppointmentIdEntity.
         */
        const val APPOINTMENT_ID_COLUMN = SortedAppointmentIdEntity.APPOINTMENT_ID_COLUMN
        const val VERSION_COLUMN = SortedAppointmentIdEntity.VERSION_COLUMN
    }
}
