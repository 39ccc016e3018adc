/*
 * Groups five free-text rash findings into one value that Room stores as plain columns of
 * whichever entity embeds it, not as a table of its own.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class RashEmbedded(
    @ColumnInfo(name = AFFECTED_BODY_AREA_COLUMN)
    val affectedBodyArea: String,
    @ColumnInfo(name = MAIN_AFFECTED_AREAS_COLUMN)
    val mainAffectedAreas: String,
    @ColumnInfo(name = MAIN_PRIMARY_LESIONS_COLUMN)
    val mainPrimaryLesions: String,
    @ColumnInfo(name = SECONDARY_LESIONS_COLUMN)
    val secondaryLesions: String,
    @ColumnInfo(name = NOTES_COLUMN)
    val notes: String
) {

    companion object {

        const val AFFECTED_BODY_AREA_COLUMN = "affected_body_area"

        const val MAIN_AFFECTED_AREAS_COLUMN = "main_affected_areas"

        const val MAIN_PRIMARY_LESIONS_COLUMN = "main_primary_lesions"

        const val SECONDARY_LESIONS_COLUMN = "secondary_lesions"

        const val NOTES_COLUMN = "notes"
    }
}
