package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * Embedded in PrescriptionEntity with the "drug_" prefix, so these become drug_id and drug_title.
 */
data class DrugEmbedded(
    @ColumnInfo(name = ID_COLUMN)
    val id: String,
    @ColumnInfo(name = TITLE_COLUMN)
    val title: String
) {

    companion object {

        const val ID_COLUMN = "id"

        const val TITLE_COLUMN = "title"
    }
}
