/*
 * Describes one prescribed drug line; its Int codes are limited by annotation value sets.
 */
package com.elravia.telemed.components.appointments.domain.model

import com.elravia.telemed.components.appointments.data.model.MedicationFrequency
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit as DurationUnit
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit as FrequencyUnit

/**
 * Both FrequencyUnit and DurationUnit alias the same TimePeriodUnit annotation, so frequencyUnit
 * and durationUnit accept the same set of values.
 */
data class Prescription(
    val id: Int,
    val drug: Drug,
    val drugName: String,
    val dose: String,
    @MedicationFrequency val medicationFrequency: Int,
    val frequency: Int,
    @FrequencyUnit val frequencyUnit: Int,
    val duration: Int,
    @DurationUnit val durationUnit: Int,
    val comment: String,
    @PrescriptionStatus val status: Int
)
