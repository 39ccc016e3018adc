/*
 * Room table of close reason filters per list type, each row with a selected flag stored under
 * is_reason_selected.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = CloseReasonFilterEntity.TABLE_NAME,
)
data class CloseReasonFilterEntity(
    @ColumnInfo(name = APPOINTMENT_CLOSE_REASON_COLUMN)
    val appointmentState: Int,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val selected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String,
) {
    /**
     * Null before insert lets Room generate the key; being in the body, it is outside equals and
     * copy.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_close_reason"
        const val ID_COLUMN = "id"
        /**
         * Column that holds the appointmentState property's value.
         */
        const val APPOINTMENT_CLOSE_REASON_COLUMN = "appointment_close_reason"
        const val IS_SELECTED_COLUMN = "is_reason_selected"
        const val LIST_TYPE_COLUMN = "list_type"
    }
}
