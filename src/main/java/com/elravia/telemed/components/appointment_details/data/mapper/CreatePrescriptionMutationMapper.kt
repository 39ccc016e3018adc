/*
 * Converts the prescription returned by the create-prescription mutation into a
 * PrescriptionApiModel; as an RxJava Function it can serve as the map step on the mutation result.
 */
package com.elravia.telemed.components.appointment_details.data.mapper

import com.elravia.telemed.apollo.CreatePrescriptionMutation
import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel

import io.reactivex.functions.Function

class CreatePrescriptionMutationMapper : Function<CreatePrescriptionMutation.Data, PrescriptionApiModel> {

    override fun apply(data: CreatePrescriptionMutation.Data): PrescriptionApiModel {
        // If createPrescription() is null, every field below falls back, giving id 0, empty
        // strings and 0 for each number and enum code.
        val prescriptionFragment = data.createPrescription()

        // Enum fields are stored as their ordinal, their position in the enum's declaration, so
        // reordering those enums changes the numbers; toInt drops any fractional part of frequency
        // and duration.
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
