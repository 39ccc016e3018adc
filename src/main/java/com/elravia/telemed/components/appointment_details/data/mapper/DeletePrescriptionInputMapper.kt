/*
 * Builds the UpdatePrescriptionInput that marks a prescription as deleted. It copies each field of
 * the presentation PrescriptionModel into the GraphQL input, turns the integer and unit codes into
 * the schema's enums, and sets status DELETED, so removal goes through the update input. The
 * appointment id fixed at construction is attached to every input this mapper builds.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.type.DrugInput
import com.elravia.telemed.apollo.type.MedicationFrequency
import com.elravia.telemed.apollo.type.PrescriptionStatus
import com.elravia.telemed.apollo.type.Unit
import com.elravia.telemed.apollo.type.UpdatePrescriptionInput
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit

import io.reactivex.functions.Function

class DeletePrescriptionInputMapper(private val appointmentId: String): Function<PrescriptionModel, UpdatePrescriptionInput> {

    override fun apply(prescriptionModel: PrescriptionModel): UpdatePrescriptionInput {

        return UpdatePrescriptionInput.builder().apply {
            prescriptionId(prescriptionModel.id)
            drug(
                DrugInput.builder().apply {
                    id(prescriptionModel.drugModel.id)
                    title(prescriptionModel.drugModel.name)
                }.build()
            )
            dose(prescriptionModel.dose)
            medicationFrequency(
                when (prescriptionModel.medicationFrequency) {
                    1 -> MedicationFrequency.CHRONIC
                    2 -> MedicationFrequency.PERMANENT
                    3 -> MedicationFrequency.SINGLE_USE
                    else -> MedicationFrequency.NEVER
                }
            )
            // The input takes a Double, so a frequency of 3 is sent as 3.0.
            frequency(prescriptionModel.frequency.toDouble())
            frequencyUnit(
                when (prescriptionModel.frequencyUnit) {
                    TimePeriodUnit.DAY -> Unit.DAY
                    TimePeriodUnit.WEEK -> Unit.WEEK
                    TimePeriodUnit.MONTH -> Unit.MONTH
                    TimePeriodUnit.YEAR -> Unit.YEAR
                    else -> Unit.NONE
                }
            )
            duration(prescriptionModel.duration.toDouble())
            durationUnit(
                when (prescriptionModel.durationUnit) {
                    TimePeriodUnit.DAY -> Unit.DAY
                    TimePeriodUnit.WEEK -> Unit.WEEK
                    TimePeriodUnit.MONTH -> Unit.MONTH
                    TimePeriodUnit.YEAR -> Unit.YEAR
                    else -> Unit.NONE
                }
            )
            comment(prescriptionModel.comment)
            // This status is the only difference from UpdatePrescriptionInputMapper, which sends
            // CREATED.
            status(PrescriptionStatus.DELETED)
            appointmentId(appointmentId)
        }.build()
    }
}
