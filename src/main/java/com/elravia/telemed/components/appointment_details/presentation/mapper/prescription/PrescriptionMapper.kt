/*
 * Converts a Prescription to a PrescriptionModel and back, copying its plain fields straight
 * across and handing the nested drug to the injected DrugMapper. Both directions stay symmetric as
 * long as the two argument lists match.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.prescription

import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class PrescriptionMapper @Inject constructor(private val drugMapper: DrugMapper)
    : BaseMapper<Prescription, PrescriptionModel>() {

    override fun map(from: Prescription): PrescriptionModel {
        // Arguments are positional, so their order must track the PrescriptionModel constructor;
        // if two neighbouring parameters share a type, a reorder there would still compile and
        // silently exchange their values.
        return PrescriptionModel(
                from.id,
                drugMapper.map(from.drug),
                from.drugName,
                from.dose,
                from.medicationFrequency,
                from.frequency,
                from.frequencyUnit,
                from.duration,
                from.durationUnit,
                from.comment,
                from.status
        )
    }

    override fun reverse(to: PrescriptionModel): Prescription {
        return Prescription(
                to.id,
                drugMapper.reverse(to.drugModel),
                to.drugName,
                to.dose,
                to.medicationFrequency,
                to.frequency,
                to.frequencyUnit,
                to.duration,
                to.durationUnit,
                to.comment,
                to.status
        )
    }
}
