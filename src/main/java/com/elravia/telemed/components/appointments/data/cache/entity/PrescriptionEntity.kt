/*
 * Maps one row of the Room table prescription, with the drug's own fields flattened into the same
 * row through an embedded object whose columns carry a drug_ prefix.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a primary key without autoGenerate, so whoever builds the entity must supply it. Every
 * field is a non-null Kotlin type, so Room makes each column NOT NULL.
 */
@Entity(tableName = PrescriptionEntity.TABLE_NAME)
data class PrescriptionEntity(

    @PrimaryKey
    @ColumnInfo(name = ID_COLUMN)
    val id: Int,

    @Embedded(prefix = PREFIX_DRUG_COLUMN)
    val drug: DrugEmbedded,

    @ColumnInfo(name = DRUG_NAME_COLUMN)
    val drugName: String,

    @ColumnInfo(name = DOSE_COLUMN)
    val dose: String,

    @ColumnInfo(name = MEDICATION_FREQUENCY_COLUMN)
    val medicationFrequency: Int,

    @ColumnInfo(name = FREQUENCY_COLUMN)
    val frequency: Int,

    @ColumnInfo(name = FREQUENCY_UNIT_COLUMN)
    val frequencyUnit: Int,

    @ColumnInfo(name = DURATION_COLUMN)
    val duration: Int,

    @ColumnInfo(name = DURATION_UNIT_COLUMN)
    val durationUnit: Int,

    @ColumnInfo(name = COMMENT_COLUMN)
    val comment: String,

    @ColumnInfo(name = STATUS_COLUMN)
    val status: Int
) {

    companion object {
        const val TABLE_NAME = "prescription"

        const val ID_COLUMN: String = "id"

        /**
         * Room prepends this to every column name declared in DrugEmbedded, so each of its fields
         * gets a column named drug_ followed by its own column name.
         */
        const val PREFIX_DRUG_COLUMN: String = "drug_"

        const val DRUG_NAME_COLUMN: String = "DRUG_NAME"

        const val DOSE_COLUMN: String = "dose"

        const val MEDICATION_FREQUENCY_COLUMN: String = "medication_frequency"

        const val FREQUENCY_COLUMN: String = "frequency"

        const val FREQUENCY_UNIT_COLUMN: String = "frequency_unit"

        const val DURATION_COLUMN: String = "duration"

        const val DURATION_UNIT_COLUMN: String = "duration_unit"

        const val COMMENT_COLUMN: String = "comment"

        const val STATUS_COLUMN: String = "status"
    }
}
