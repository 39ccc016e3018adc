/*
 * Converts an anamnesis between its API model and its domain model in both directions. It copies
 * background diseases, previous hospitalizations, general state and consultation reasons
 * unchanged.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.components.appointments.domain.model.Anamnesis
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AnamnesisApiModelMapper @Inject constructor()
    : BaseMapper<AnamnesisApiModel, Anamnesis>() {
    override fun map(from: AnamnesisApiModel): Anamnesis {
        // Both constructors take positional arguments, so if fields are reordered in either class,
        // values of the same type could swap without a compile error.
        return Anamnesis(
                from.backgroundDiseases,
                from.previousHospitalizations,
                from.generalState,
                from.consultReasonsAndGeneralComplaints)
    }

    override fun reverse(to: Anamnesis): AnamnesisApiModel {
        return AnamnesisApiModel(
                to.backgroundDiseases,
                to.previousHospitalizations,
                to.generalState,
                to.consultReasonsAndGeneralComplaints)
    }
}
