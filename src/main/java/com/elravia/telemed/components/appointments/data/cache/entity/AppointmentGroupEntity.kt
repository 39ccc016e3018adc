/*
 * Defines the Room table naming the current appointment of each appointment group.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = AppointmentGroupEntity.TABLE_NAME
)
/**
 * Since groupId is the primary key, the table holds at most one current appointment per group.
 */
data class AppointmentGroupEntity(
    @PrimaryKey
    @ColumnInfo(name = GROUP_ID_COLUMN)
    val groupId: String,
    @ColumnInfo(name = CURRENT_APPOINTMENT_ID_COLUMN)
    val currentAppointmentId: String
) {

    companion object {

        const val TABLE_NAME = "appointment_group"

        const val GROUP_ID_COLUMN = "group_id"
        const val CURRENT_APPOINTMENT_ID_COLUMN = "current_appointment_id"
    }
}
