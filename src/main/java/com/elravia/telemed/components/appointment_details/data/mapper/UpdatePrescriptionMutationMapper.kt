/*
 * Converts the prescription returned by the update-prescription mutation into a
 * PrescriptionApiModel, field for field as the create-prescription mapper does, for use as an
 * RxJava map step.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.UpdatePrescriptionMutation
import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel

import io.reactivex.functions.Function

class UpdatePrescriptionMutationMapper : Function<UpdatePrescriptionMutation.Data, PrescriptionApiModel> {

    override fun apply(data: UpdatePrescriptionMutation.Data): PrescriptionApiModel {
        // A null updatePrescription() leaves every field at its fallback: id 0, empty strings and
        // 0 codes.
        val prescriptionFragment = data.updatePrescription()

        // Enum values become their declaration ordinals, and toInt truncates frequency and
        // duration, so 2.5 is stored as 2.
        return PrescriptionApiModel(
            id = prescriptionFragment?.id() ?: 0,
            drugApiModel = DrugApiModel(
                id = prescriptionFragment?.drug()?.id() ?: "",
                title = prescriptionFragment?.drug()?.title() ?: ""
            ),
            drugName = prescriptionFragment?.drugName() ?: "",
            dose = prescriptionFragment?.dose() ?: "",
            medicationFrequency = prescriptionFragment?.medicationFrequency()?.ordinal ?: 0,
            frequency = prescriptionFragment?.frequency()?.toInt() ?: 0,
            frequencyUnit = prescriptionFragment?.frequencyUnit()?.ordinal ?: 0,
            duration = prescriptionFragment?.duration()?.toInt() ?: 0,
            durationUnit = prescriptionFragment?.durationUnit()?.ordinal ?: 0,
            comment = prescriptionFragment?.comment() ?: "",
            status = prescriptionFragment?.status()?.ordinal ?: 0
        )

    }
}
