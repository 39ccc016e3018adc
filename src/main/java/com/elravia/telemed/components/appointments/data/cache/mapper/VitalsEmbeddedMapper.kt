/*
 * Converts vitals between the cached embedded form and the API model in both directions by copying
 * the same eight fields one-to-one, so mapping a value and then reversing it yields equal field
 * contents.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded
import com.elravia.telemed.components.appointments.data.model.VitalsApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class VitalsEmbeddedMapper @Inject constructor() : BaseMapper<VitalsEmbedded, VitalsApiModel>() {
    override fun map(from: VitalsEmbedded): VitalsApiModel {
        // Arguments are passed by position, so their order must match the constructor parameter
        // order of VitalsApiModel; reordering either side would shift values into the wrong
        // fields, with no compile error if the types line up.
        return VitalsApiModel(
            from.height,
            from.weight,
            from.fever,
            from.bloodPressure,
            from.pulse,
            from.other,
            from.allergy,
            from.additionalSensitivity
        )
    }

    override fun reverse(to: VitalsApiModel): VitalsEmbedded {
        // Same positional copy in the other direction, so the VitalsEmbedded constructor order
        // must stay in step with the field order used here.
        return VitalsEmbedded(
            to.height,
            to.weight,
            to.fever,
            to.bloodPressure,
            to.pulse,
            to.other,
            to.allergy,
            to.additionalSensitivity
        )
    }
}
