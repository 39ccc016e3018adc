/*
 * Builds the create-prescription mutation input from a PrescriptionApiModel and adds the
 * appointment id given at construction. The drug id and title, name, dose and comment are copied
 * as they are. Frequency and duration become Double, and the integer medication-frequency code and
 * both TimePeriodUnit values are translated to the generated enums. UpdatePrescriptionInputMapper
 * repeats the same translations, so a change to one table belongs in both.
 */
package com.elravia.telemed.components.appointments.data.mapper.prescription

import com.elravia.telemed.apollo.type.CreatePrescriptionInput
import com.elravia.telemed.apollo.type.DrugInput
import com.elravia.telemed.apollo.type.MedicationFrequency
import com.elravia.telemed.apollo.type.Unit
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit
import io.reactivex.functions.Function

/**
 * Each instance is bound to one appointment, and every prescription it maps is attached to that
 * appointmentId.
 */
class CreatePrescriptionInputMapper(val appointmentId: String) :
    Function<PrescriptionApiModel, CreatePrescriptionInput> {

    override fun apply(t: PrescriptionApiModel): CreatePrescriptionInput {
        return CreatePrescriptionInput.builder()
            .appointmentId(appointmentId)
            .drug(
                DrugInput.builder().id(t.drugApiModel.id).title(t.drugApiModel.title).build()
            )
            .drugName(t.drugName)
            .dose(t.dose)
            // the api model stores frequency and units as integer codes
            .medicationFrequency(
                when (t.medicationFrequency) {
                    // Codes 0 to 3 select a frequency, and any other code, such as 7 or -1, falls
                    // back to NEVER instead of failing.
                    0 -> MedicationFrequency.NEVER
                    1 -> MedicationFrequency.CHRONIC
                    2 -> MedicationFrequency.PERMANENT
                    3 -> MedicationFrequency.SINGLE_USE
                    else -> MedicationFrequency.NEVER
                }
            )
            .frequency(t.frequency.toDouble())
            .frequencyUnit(
                when (t.frequencyUnit) {
                    // Units map by name, and the else branch sends any other value to NONE.
                    TimePeriodUnit.NONE -> Unit.NONE
                    TimePeriodUnit.DAY -> Unit.DAY
                    TimePeriodUnit.WEEK -> Unit.WEEK
                    TimePeriodUnit.MONTH -> Unit.MONTH
                    TimePeriodUnit.YEAR -> Unit.YEAR
                    else -> Unit.NONE
                }
            )
            .duration(t.duration.toDouble())
            .durationUnit(
                when (t.durationUnit) {
                    TimePeriodUnit.NONE -> Unit.NONE
                    TimePeriodUnit.DAY -> Unit.DAY
                    TimePeriodUnit.WEEK -> Unit.WEEK
                    TimePeriodUnit.MONTH -> Unit.MONTH
                    TimePeriodUnit.YEAR -> Unit.YEAR
                    else -> Unit.NONE
                }
            )
            .comment(t.comment)
            .build()

    }
}
