/*
 * Converts a rash description between API and domain form. All five fields, the affected body
 * area, main affected areas, main primary lesions, secondary lesions and notes, are copied
 * unchanged in both directions with no nested mapping. As a result, map followed by reverse gives
 * back the same values.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.RashApiModel
import com.elravia.telemed.components.appointments.domain.model.Rash
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class RashApiModelMapper @Inject constructor() : BaseMapper<RashApiModel, Rash>() {

    override fun map(from: RashApiModel): Rash {
        return Rash(
                affectedBodyArea = from.affectedBodyArea,
                mainAffectedAreas = from.mainAffectedAreas,
                mainPrimaryLesions = from.mainPrimaryLesions,
                secondaryLesions = from.secondaryLesions,
                notes = from.notes
        )
    }

    override fun reverse(to: Rash): RashApiModel {
        return RashApiModel(
                affectedBodyArea = to.affectedBodyArea,
                mainAffectedAreas = to.mainAffectedAreas,
                mainPrimaryLesions = to.mainPrimaryLesions,
                secondaryLesions = to.secondaryLesions,
                notes = to.notes
        )
    }


}
