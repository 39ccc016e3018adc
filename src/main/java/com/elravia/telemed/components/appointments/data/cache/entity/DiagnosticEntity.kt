/*
 * Defines a Room table of diagnostic descriptions and notes, each tied to a summary by a
 * non-unique summaryId.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DiagnosticEntity.TABLE_NAME
)
data class DiagnosticEntity(
    @ColumnInfo(name = SUMMARY_ID_COLUMN)
    val summaryId: Int,
    @ColumnInfo(name = DESCRIPTION_COLUMN)
    val description: String,
    @ColumnInfo(name = NOTE_COLUMN)
    val note: String
) {
    companion object {

        const val TABLE_NAME = "diagnostic"

        const val ID_COLUMN = "id"
        const val SUMMARY_ID_COLUMN = "summary_id"
        const val DESCRIPTION_COLUMN = "description"
        const val NOTE_COLUMN = "note"
    }

    /**
     * Because it is declared outside the constructor, id is left out of equals, hashCode, copy and
     * toString. While it is null, Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ID_COLUMN)
    var id: Int? = null
}
