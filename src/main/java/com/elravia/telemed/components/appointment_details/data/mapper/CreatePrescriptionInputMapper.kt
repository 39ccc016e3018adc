/*
 * Converts a prescription entered in the presentation layer into the Apollo
 * CreatePrescriptionInput. It is an RxJava Function, so it can be used in an operator such as map.
 * The appointment id is fixed per instance and stamped onto every input. Drug, dose and comment
 * pass through. Medication frequency codes and time-period units become API enums, with any
 * unrecognised value falling back to NEVER or NONE. The numeric frequency and duration become
 * doubles.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.type.CreatePrescriptionInput
import com.elravia.telemed.apollo.type.DrugInput
import com.elravia.telemed.apollo.type.MedicationFrequency
import com.elravia.telemed.apollo.type.Unit
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit

import io.reactivex.functions.Function

class CreatePrescriptionInputMapper(val appointmentId: String) : Function<PrescriptionModel, CreatePrescriptionInput> {
    override fun apply(prescriptionModel: PrescriptionModel): CreatePrescriptionInput {
        val createPrescriptionRequest = CreatePrescriptionInput.builder()
        createPrescriptionRequest.appointmentId(appointmentId)
        val drugModel = prescriptionModel.drugModel
        createPrescriptionRequest.drug(DrugInput.builder().id(drugModel.id).title(drugModel.name).build())
        createPrescriptionRequest.dose(prescriptionModel.dose)
        // Numeric medication frequency codes mapped to the API enum
        createPrescriptionRequest.medicationFrequency(when (prescriptionModel.medicationFrequency) {
            0 -> MedicationFrequency.NEVER
            1 -> MedicationFrequency.CHRONIC
            2 -> MedicationFrequency.PERMANENT
            3 -> MedicationFrequency.SINGLE_USE
            else -> MedicationFrequency.NEVER
        })
        createPrescriptionRequest.frequency(prescriptionModel.frequency.toDouble())
        // Numeric unit codes mapped to the API enum
        createPrescriptionRequest.frequencyUnit(when (prescriptionModel.frequencyUnit) {
            TimePeriodUnit.NONE -> Unit.NONE
            TimePeriodUnit.DAY -> Unit.DAY
            TimePeriodUnit.WEEK -> Unit.WEEK
            TimePeriodUnit.MONTH -> Unit.MONTH
            TimePeriodUnit.YEAR -> Unit.YEAR
            else -> Unit.NONE
        })
        createPrescriptionRequest.duration(prescriptionModel.duration.toDouble())
        // Same table as frequencyUnit; keep the two in step when a unit is added.
        createPrescriptionRequest.durationUnit(when (prescriptionModel.durationUnit) {
            TimePeriodUnit.NONE -> Unit.NONE
            TimePeriodUnit.DAY -> Unit.DAY
            TimePeriodUnit.WEEK -> Unit.WEEK
            TimePeriodUnit.MONTH -> Unit.MONTH
            TimePeriodUnit.YEAR -> Unit.YEAR
            else -> Unit.NONE
        })
        createPrescriptionRequest.comment(prescriptionModel.comment)
        return createPrescriptionRequest.build()
    }
}
