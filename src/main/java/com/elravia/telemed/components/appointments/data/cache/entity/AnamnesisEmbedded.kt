/*
 * Four anamnesis text fields are laid out as separate Room columns for a containing entity, with
 * the column names kept as shared constants.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

/**
 * All four fields are non-null Strings, so Room expects each column to hold a value when it reads
 * a row.
 */
class AnamnesisEmbedded(
        @ColumnInfo(name = BACKGROUND_DISEASES_COLUMN)
        val backgroundDiseases: String,
        @ColumnInfo(name = PREVIOUS_HOSPITALIZATIONS_COLUMN)
        val previousHospitalizations: String,
        @ColumnInfo(name = GENERAL_STATE_COLUMN)
        val generalState: String,
        @ColumnInfo(name = CONSULT_REASONS_AND_GENERAL_COMPLAINTS_COLUMN)
        val consultReasonsAndGeneralComplaints: String
) {
    companion object {
        const val BACKGROUND_DISEASES_COLUMN = "background_diseases"
        const val PREVIOUS_HOSPITALIZATIONS_COLUMN = "previous_hospitalizations"
        const val GENERAL_STATE_COLUMN = "general_state"
        /**
         * Each constant is a stored column name, so changing its value renames a column and needs
         * a schema migration for existing databases.
         */
        const val CONSULT_REASONS_AND_GENERAL_COMPLAINTS_COLUMN =
                "consult_reasons_and_general_complaints"
    }
}
