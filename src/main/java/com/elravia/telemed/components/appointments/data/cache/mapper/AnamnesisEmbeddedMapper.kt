/*
 * Converts the anamnesis block stored inside a cached appointment to its API model and back,
 * copying backgroundDiseases, previousHospitalizations, generalState and
 * consultReasonsAndGeneralComplaints one to one.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.AnamnesisEmbedded
import com.elravia.telemed.components.appointments.data.model.AnamnesisApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AnamnesisEmbeddedMapper @Inject constructor() :
    BaseMapper<AnamnesisEmbedded, AnamnesisApiModel>() {

    /**
     * Both directions copy exactly these four fields with no conversion, so map followed by
     * reverse yields an embedded value whose fields equal the original's.
     */
    override fun map(from: AnamnesisEmbedded) =
        AnamnesisApiModel(
            backgroundDiseases = from.backgroundDiseases,
            previousHospitalizations = from.previousHospitalizations,
            generalState = from.generalState,
            consultReasonsAndGeneralComplaints = from.consultReasonsAndGeneralComplaints
        )

    override fun reverse(to: AnamnesisApiModel) =
        AnamnesisEmbedded(
            backgroundDiseases = to.backgroundDiseases,
            previousHospitalizations = to.previousHospitalizations,
            generalState = to.generalState,
            consultReasonsAndGeneralComplaints = to.consultReasonsAndGeneralComplaints
        )

}
