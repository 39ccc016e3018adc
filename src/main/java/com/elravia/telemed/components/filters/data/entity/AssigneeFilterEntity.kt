/*
 * Room table of assignee filters; each row holds an Int title, a selected flag and a list type.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = AssigneeFilterEntity.TABLE_NAME,
)
data class AssigneeFilterEntity(
    @ColumnInfo(name = TITLE_COLUMN)
    val title: Int,
    @ColumnInfo(name = IS_SELECTED_COLUMN)
    val isSelected: Boolean,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; null lets Room generate the
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_assigned_to"
        const val ID_COLUMN = "id"
        const val TITLE_COLUMN = "title"
        const val IS_SELECTED_COLUMN = "is_selected"
        const val LIST_TYPE_COLUMN = "list_type"
    }
}
