/*
 * Copies the four anamnesis fields one-to-one between the domain Anamnesis and the presentation
 * AnamnesisModel, with reverse undoing map, so a round trip keeps every value.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.summary

import com.elravia.telemed.components.appointment_details.presentation.model.summary.AnamnesisModel
import com.elravia.telemed.components.appointments.domain.model.Anamnesis
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AnamnesisMapper @Inject constructor()
    : BaseMapper<Anamnesis, AnamnesisModel>() {

    override fun map(from: Anamnesis): AnamnesisModel {
        // Positional arguments: this order must match AnamnesisModel's constructor, and a field
        // added to one class needs adding to both methods.
        return AnamnesisModel(
                from.backgroundDiseases,
                from.previousHospitalizations,
                from.generalState,
                from.consultReasonsAndGeneralComplaints
        )
    }

    override fun reverse(to: AnamnesisModel): Anamnesis {
        return Anamnesis(
                to.backgroundDiseases,
                to.previousHospitalizations,
                to.generalState,
                to.consultReasonsAndGeneralComplaints
        )
    }
}
