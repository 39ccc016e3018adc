/*
 * Produces the PrescriptionModel for an edited row. An existing model is copied with only the drug
 * name and dose replaced, so its id, frequency, duration, comment and status are kept. When there
 * is no stored model, a default is built from the row's text instead.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.components.appointments.data.model.MedicationFrequency
import com.elravia.telemed.components.appointments.data.model.TimePeriodUnit
import com.elravia.telemed.components.appointments.domain.model.PrescriptionStatus

import javax.inject.Inject

class PrescriptionModelCreator @Inject constructor() {

    fun buildPrescriptionModel(prescriptionItemModel: PrescriptionItemModel, prescriptionModel: PrescriptionModel?): PrescriptionModel {
        return prescriptionModel?.copy(
                drugName = prescriptionItemModel.drug,
                dose = prescriptionItemModel.dose
        ) ?: buildPrescriptionDefault(
                prescriptionItemModel.drug,
                prescriptionItemModel.dose
        )
    }

    /**
     * Default for rows with no stored model: id 0, empty DrugModel, single use, zero frequency and
     * duration measured in days, empty comment and CREATED status.
     */
    private fun buildPrescriptionDefault(drugName: String, dose: String): PrescriptionModel {
        return PrescriptionModel(
                id = 0,
                drugModel = DrugModel("", ""),
                drugName = drugName,
                dose = dose,
                medicationFrequency = MedicationFrequency.SINGLE_USE,
                frequency = 0,
                frequencyUnit = TimePeriodUnit.DAY,
                duration = 0,
                durationUnit = TimePeriodUnit.DAY,
                comment = "",
                status = PrescriptionStatus.CREATED
        )
    }
}
