/*
 * Room table of appointment group filters, each row holding an appointment group, a selected flag
 * and a list type.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum

@Entity(
    tableName = AppointmentGroupFilterEntity.TABLE_NAME
)
data class AppointmentGroupFilterEntity(
    @ColumnInfo(name = APPOINTMENT_GROUP_COLUMN)
    val appointmentGroupFilterEnum: AppointmentGroupFilterEnum,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val isSelected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String,
) {
    /**
     * Declared in the class body, id is left out of equals, hashCode and copy. Its null value lets
     * Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_appointment_group"
        const val ID_COLUMN = "id"
        const val APPOINTMENT_GROUP_COLUMN = "appointment_group"
        const val IS_SELECTED_COLUMN = "is_selected"
        const val LIST_TYPE_COLUMN = "list_type"
    }
}
