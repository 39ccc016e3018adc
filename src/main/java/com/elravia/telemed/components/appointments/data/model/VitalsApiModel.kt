/*
 * Holds eight text fields of patient measurements and sensitivities in an immutable data class
 * with value equality.
 */
package com.elravia.telemed.components.appointments.data.model

data class VitalsApiModel(
    val height: String,
    val weight: String,
    val fever: String,
    val bloodPressure: String,
    val pulse: String,
    val other: String,
    val allergy: String,
    val additionalSensitivity: String
)
