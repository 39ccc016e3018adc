/*
 * Describes one prescription: a drug model alongside a plain drug name, dose text, integer-coded
 * frequency and duration with their units, a comment and a status.
 */
package com.elravia.telemed.components.appointments.data.model

data class PrescriptionApiModel(
    val id: Int,
    val drugApiModel: DrugApiModel,
    val drugName: String,
    val dose: String,
    val medicationFrequency: Int,
    val frequency: Int,
    val frequencyUnit: Int,
    val duration: Int,
    val durationUnit: Int,
    val comment: String,
    val status: Int
)
