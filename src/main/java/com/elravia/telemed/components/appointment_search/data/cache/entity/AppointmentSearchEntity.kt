/*
 * Room entity holding one saved search query per list type; list type is the primary key, so each
 * list type has at most one row.
 */
package com.elravia.telemed.components.appointment_search.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AppointmentSearchEntity.TABLE_NAME)
data class AppointmentSearchEntity(
        @PrimaryKey
        @ColumnInfo(name = LIST_TYPE_COLUMN)
        val listType: String,

        @ColumnInfo(name = QUERY_COLUMN)
        val query: String
) {
        /**
         * These column names are shared with the DAO queries.
         */
        companion object {
                const val TABLE_NAME = "appointment_search"
                const val LIST_TYPE_COLUMN = "list_type"
                const val QUERY_COLUMN = "query"
        }
}
