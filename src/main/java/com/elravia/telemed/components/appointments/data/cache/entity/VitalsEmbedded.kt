/*
 * Groups eight vitals fields as non-null text columns, with names taken from companion constants.
 */
package com.elravia.telemed.components.appointments.data.cache.entity

import androidx.room.ColumnInfo

class VitalsEmbedded(

    @ColumnInfo(name = HEIGHT_COLUMN)
    val height: String,

    @ColumnInfo(name = WEIGHT_COLUMN)
    val weight: String,

    @ColumnInfo(name = FEVER_COLUMN)
    val fever: String,

    @ColumnInfo(name = BLOOD_PRESSURE_COLUMN)
    val bloodPressure: String,

    @ColumnInfo(name = PULSE_COLUMN)
    val pulse: String,

    @ColumnInfo(name = OTHER_COLUMN)
    val other: String,

    @ColumnInfo(name = ALLERGY_COLUMN)
    val allergy: String,

    @ColumnInfo(name = ADDITIONAL_SENSITIVITY_COLUMN)
    val additionalSensitivity: String
) {
    /**
     * Two embedded instances in one entity would both produce columns such as "other", so each
     * needs its own prefix.
     */
    companion object {
        const val HEIGHT_COLUMN = "height"
        const val WEIGHT_COLUMN = "weight"
        const val FEVER_COLUMN = "fever"
        const val BLOOD_PRESSURE_COLUMN = "blood_pressure"
        const val PULSE_COLUMN = "pulse"
        const val OTHER_COLUMN = "other"
        const val ALLERGY_COLUMN = "allergy"
        const val ADDITIONAL_SENSITIVITY_COLUMN = "additional_sensitivity"
    }
}
