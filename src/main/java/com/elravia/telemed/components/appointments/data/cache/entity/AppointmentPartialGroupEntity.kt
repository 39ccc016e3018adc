/*
 * Defines a Room table holding one row per appointment, with its status, version, subject and
 * place within a group.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = AppointmentPartialGroupEntity.TABLE_NAME
)
/**
 * Keyed by appointmentId, so each appointment has at most one row. groupId and subjectId match the
 * group and subject tables by name and type, but no foreign key is declared, so Room does not
 * enforce either link.
 */
data class AppointmentPartialGroupEntity(
    @PrimaryKey
    @ColumnInfo(name = APPOINTMENT_ID_COLUMN)
    val appointmentId: String,
    @ColumnInfo(name = STATUS_COLUMN)
    val status: Int,
    @ColumnInfo(name = VERSION_COLUMN)
    val version: Long,
    @ColumnInfo(name = GROUP_POSITION_COLUMN)
    val groupPosition: Int,
    @ColumnInfo(name = GROUP_ID_COLUMN)
    val groupId: String,
    @ColumnInfo(name = SUBJECT_ID_COLUMN)
    val subjectId: Int
) {
    companion object {

        const val TABLE_NAME = "appointment_partial_group"

        const val APPOINTMENT_ID_COLUMN = "appointment_id"
        const val STATUS_COLUMN = "status"
        const val VERSION_COLUMN = "version"
        const val GROUP_POSITION_COLUMN = "group_position"
        const val GROUP_ID_COLUMN = "group_id"
        const val SUBJECT_ID_COLUMN = "subject_id"
    }
}
