/*
 * Maps one appointment-state filter option to a Room row with a selected flag and the list type it
 * belongs to.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = StateFilterEntity.TABLE_NAME)
data class StateFilterEntity(
    @ColumnInfo(name = APPOINTMENT_STATE_COLUMN)
    val appointmentState: Int,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val selected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String
){
    /**
     * Nullable so that a new instance is inserted with a generated key; not part of equals,
     * hashCode or copy().
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_state"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        const val IS_SELECTED_COLUMN = "is_state_selected"
        const val APPOINTMENT_STATE_COLUMN = "appointment_state"
    }
}
