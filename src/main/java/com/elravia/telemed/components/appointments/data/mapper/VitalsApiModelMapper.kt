/*
 * Converts a vitals record between API and domain form. Height, weight, fever, blood pressure,
 * pulse, other, allergy and additional sensitivity are copied unchanged in both directions. There
 * is no unit conversion, parsing or range check, so values reach the domain exactly as the API
 * sends them and return to it the same way.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.VitalsApiModel
import com.elravia.telemed.components.appointments.domain.model.Vitals
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class VitalsApiModelMapper @Inject constructor() : BaseMapper<VitalsApiModel, Vitals>() {

    override fun map(from: VitalsApiModel): Vitals {
        return Vitals(
                height = from.height,
                weight = from.weight,
                fever = from.fever,
                bloodPressure = from.bloodPressure,
                pulse = from.pulse,
                other = from.other,
                allergy = from.allergy,
                additionalSensitivity = from.additionalSensitivity
        )

    }

    override fun reverse(to: Vitals): VitalsApiModel {
        return VitalsApiModel(
                height = to.height,
                weight = to.weight,
                fever = to.fever,
                bloodPressure = to.bloodPressure,
                pulse = to.pulse,
                other = to.other,
                allergy = to.allergy,
                additionalSensitivity = to.additionalSensitivity
        )
    }
}
