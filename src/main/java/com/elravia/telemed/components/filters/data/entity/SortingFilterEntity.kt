/*
 * Maps one sorting option to a Room row: an Int title, a sorting type, an extra title Int, a
 * selected flag and the list type; all but the two titles are var.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SortingFilterEntity.TABLE_NAME)
data class SortingFilterEntity(
        @ColumnInfo(name = TITLE_COLUMN)
        val title: Int,
        @ColumnInfo(name = SORTING_TYPE_COLUMN)
        var sortingType: Int,
        @ColumnInfo(name = SORTING_TITLE_EXT_COLUMN)
        val sortingTitleExt: Int,
        @ColumnInfo(name = IS_SELECTED_COLUMN)
        var isSelected: Boolean,
        @ColumnInfo(name = LIST_TYPE_COLUMN)
        var listType: String
){
    /**
     * Null until Room assigns a key on insert; since it sits outside the constructor, copy() drops
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_sorting_option"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        const val IS_SELECTED_COLUMN = "is_selected"
        const val TITLE_COLUMN = "title"
        const val SORTING_TYPE_COLUMN = "sorting_type"
        const val SORTING_TITLE_EXT_COLUMN = "sorting_title_ext"
    }
}
