/*
 * Copies the eight vitals fields, from height through additionalSensitivity, between the domain
 * Vitals and the presentation VitalsModel; map and reverse mirror each other, and SummaryMapper
 * uses this for the vitals part of a summary.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.summary

import com.elravia.telemed.components.appointment_details.presentation.model.summary.VitalsModel
import com.elravia.telemed.components.appointments.domain.model.Vitals
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class VitalsMapper @Inject constructor()
    : BaseMapper<Vitals, VitalsModel>() {

    override fun map(from: Vitals): VitalsModel {
        // With eight positional arguments, a reorder in VitalsModel's constructor between
        // same-typed fields would compile and swap values unnoticed, so keep this order in step
        // with the constructor and with reverse.
        return VitalsModel(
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

    override fun reverse(to: VitalsModel): Vitals {
        return Vitals(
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
