/*
 * Converts a prescription between API and domain form, field for field in both directions. The
 * drug is rebuilt inline from its id and title rather than through a separate mapper, and the
 * free-text drug name travels beside it as its own field. Every dose, frequency, duration, comment
 * and status value is copied unchanged.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.domain.model.Drug
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class PrescriptionApiModelMapper @Inject constructor() : BaseMapper<PrescriptionApiModel, Prescription>() {

    override fun map(from: PrescriptionApiModel): Prescription {
        return Prescription(
                id = from.id,
                drug = Drug(from.drugApiModel.id, from.drugApiModel.title),
                drugName = from.drugName,
                dose = from.dose,
                medicationFrequency = from.medicationFrequency,
                frequency = from.frequency,
                frequencyUnit = from.frequencyUnit,
                duration = from.duration,
                durationUnit = from.durationUnit,
                comment = from.comment,
                status = from.status
        )
    }

    override fun reverse(to: Prescription): PrescriptionApiModel {
        return PrescriptionApiModel(
                id = to.id,
                drugApiModel = DrugApiModel(to.drug.id, to.drug.title),
                drugName = to.drugName,
                dose = to.dose,
                medicationFrequency = to.medicationFrequency,
                frequency = to.frequency,
                frequencyUnit = to.frequencyUnit,
                duration = to.duration,
                durationUnit = to.durationUnit,
                comment = to.comment,
                status = to.status
        )
    }

}
