/*
 * Builds the update-prescription mutation input from a PrescriptionApiModel, with the model's id
 * as the prescription id and the constructor's appointment id. Fields are translated exactly as in
 * CreatePrescriptionInputMapper: the integer frequency code becomes MedicationFrequency,
 * TimePeriodUnit becomes the generated Unit, and numbers become Double. The result always carries
 * status CREATED, and this is what sets it apart from the output of DeletePrescriptionInputMapper.
 */
package com.elravia.telemed.components.appointments.data.mapper.prescription

import com.elravia.telemed.apollo.type.DrugInput
import com.elravia.telemed.apollo.type.MedicationFrequency
import com.elravia.telemed.apollo.type.PrescriptionStatus
import com.elravia.telemed.apollo.type.Unit
import com.elravia.telemed.apollo.type.UpdatePrescriptionInput
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit
import io.reactivex.functions.Function

class UpdatePrescriptionInputMapper(private val appointmentId: String) :
    Function<PrescriptionApiModel, UpdatePrescriptionInput> {

    override fun apply(t: PrescriptionApiModel): UpdatePrescriptionInput {
        // Status is fixed to CREATED on every update, so this mapper cannot change a
        // prescription's status by itself.
        return UpdatePrescriptionInput.builder()
            .prescriptionId(t.id)
            .drug(
                DrugInput.builder().id(t.drugApiModel.id).title(t.drugApiModel.title).build()
            )
            .drugName(t.drugName)
            .dose(t.dose)
            // the api model stores frequency and units as integer codes
            .medicationFrequency(
                when (t.medicationFrequency) {
                    // An unknown code such as 5 is sent as NEVER instead of being rejected, so
                    // keep this table identical to the one in the create mapper.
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
                    // Frequency and duration units use the same mapping, and the else branch turns
                    // any other value into NONE.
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
            .status(PrescriptionStatus.CREATED)
            .appointmentId(appointmentId)
            .build()
    }
}
