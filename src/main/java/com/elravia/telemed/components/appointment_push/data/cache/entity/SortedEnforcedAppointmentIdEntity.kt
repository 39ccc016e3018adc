/*
 * Room table of enforced appointment ids, holding at most one row per id because id is the primary
 * key, each paired with its sort version.
 */
package com.elravia.telemed.components.appointment_push.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SortedEnforcedAppointmentIdEntity.TABLE_NAME)
data class SortedEnforcedAppointmentIdEntity(
    @PrimaryKey
    @ColumnInfo(name = SortedAppointmentIdEntity.APPOINTMENT_ID_COLUMN) val id: String,
    @ColumnInfo(name = SortedAppointmentIdEntity.VERSION_COLUMN) val version: Long
) {
    companion object {
        const val TABLE_NAME = "sorted_enforced_appointment_id"
        const val APPOINTMENT_ID_COLUMN = SortedAppointmentIdEntity.APPOINTMENT_ID_COLUMN
        const val VERSION_COLUMN = SortedAppointmentIdEntity.VERSION_COLUMN
    }
}
