/*
 * Maps a date-range filter to a Room row: two Long bounds, an Int choosing which date field the
 * range applies to, and the list type it belongs to.
 */
package com.elravia.telemed.components.filters.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DatesFilterEntity.TABLE_NAME)
data class DatesFilterEntity(
    @ColumnInfo(name = DATE_FROM_COLUMN)
    val dateFromMilliseconds: Long,
    @ColumnInfo(name = DATE_TO_COLUMN)
    val dateToMilliseconds: Long,
    @ColumnInfo(name = DATE_FILTER_FIELD_COLUMN)
    val dateFilterField: Int,
    @ColumnInfo(name = LIST_TYPE_COLUMN)
    val listType: String
){
    /**
     * Outside the constructor, so copy() yields an id of null and inserting the copy makes Room
     * add a new row instead of replacing this one.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null

    companion object {
        const val TABLE_NAME = "filter_dates"
        const val ID_COLUMN = "id"
        const val LIST_TYPE_COLUMN = "list_type"
        const val DATE_FROM_COLUMN = "date_from"
        const val DATE_TO_COLUMN = "date_to"
        const val DATE_FILTER_FIELD_COLUMN = "date_filter_field"
    }
}
