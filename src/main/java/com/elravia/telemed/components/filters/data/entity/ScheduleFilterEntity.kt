/*
 * Maps one appointment-schedule filter option to a Room row with a selected flag and a list type.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ScheduleFilterEntity.TABLE_NAME)
data class ScheduleFilterEntity(
    @ColumnInfo(name = APPOINTMENT_SCHEDULE_COLUMN)
    val appointmentSchedule: Int,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val selected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String
){
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_schedule"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        /**
         * This column name differs from the is_selected used by other filter tables; changing any
         * of these constants alters the schema Room expects.
         */
        const val IS_SELECTED_COLUMN = "is_schedule_selected"
        const val APPOINTMENT_SCHEDULE_COLUMN = "appointment_schedule"
    }
}
