/*
 * Maps one cached summary to a row of the Room table "summary", keyed by the integer column "id".
 * Vitals, anamnesis and rash are embedded, so their fields become columns of the same row.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SummaryEntity.TABLE_NAME)
data class SummaryEntity(
    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val summaryId: Int,
    @ColumnInfo(name = AUTHOR_ID_COLUMN)
    val authorId: String,
    @ColumnInfo(name = DESCRIPTION_COLUMN)
    val description: String,
    @ColumnInfo(name = REFERRAL_COLUMN)
    val referral: String,
    @Embedded
    val vitals: VitalsEmbedded,
    @Embedded
    val anamnesis: AnamnesisEmbedded,
    @Embedded
    val rash: RashEmbedded
) {
    /**
     * SummaryRelation uses ID_COLUMN as the parent column for loading diagnostics, so renaming it
     * also changes that join.
     */
    companion object {
        const val TABLE_NAME = "summary"
        const val ID_COLUMN = "id"
        const val AUTHOR_ID_COLUMN = "author_id"
        const val DESCRIPTION_COLUMN = "description"
        const val REFERRAL_COLUMN = "referral"
    }
}
