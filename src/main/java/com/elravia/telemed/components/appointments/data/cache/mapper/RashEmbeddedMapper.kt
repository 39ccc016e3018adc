/*
 * Copies a rash description between the embedded cache form and the API model: the affected body
 * area, main affected areas, primary lesions, secondary lesions and notes. Each of the five values
 * is passed unchanged by name, so map and reverse are exact inverses. SummaryEntityMapper calls it
 * for the rash part of a summary.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded
import com.elravia.telemed.components.appointments.data.model.RashApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class RashEmbeddedMapper @Inject constructor() :
    BaseMapper<RashEmbedded, RashApiModel>() {

    override fun map(from: RashEmbedded): RashApiModel {
        return RashApiModel(
            affectedBodyArea = from.affectedBodyArea,
            mainAffectedAreas = from.mainAffectedAreas,
            mainPrimaryLesions = from.mainPrimaryLesions,
            secondaryLesions = from.secondaryLesions,
            notes = from.notes
        )
    }

    override fun reverse(to: RashApiModel): RashEmbedded {
        return RashEmbedded(
            affectedBodyArea = to.affectedBodyArea,
            mainAffectedAreas = to.mainAffectedAreas,
            mainPrimaryLesions = to.mainPrimaryLesions,
            secondaryLesions = to.secondaryLesions,
            notes = to.notes
        )
    }
}
