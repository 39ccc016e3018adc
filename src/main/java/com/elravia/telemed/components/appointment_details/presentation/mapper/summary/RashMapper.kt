/*
 * Moves the five rash fields between the domain Rash and the presentation RashModel in both
 * directions without transforming them; SummaryMapper calls it for the rash part of a summary.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.summary

import com.elravia.telemed.components.appointment_details.presentation.model.summary.RashModel
import com.elravia.telemed.components.appointments.domain.model.Rash
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class RashMapper @Inject constructor()
    : BaseMapper<Rash, RashModel>() {

    override fun map(from: Rash): RashModel {
        // Arguments are positional; keep this order aligned with RashModel's constructor and with
        // the order used in reverse.
        return RashModel(
                from.affectedBodyArea,
                from.mainAffectedAreas,
                from.mainPrimaryLesions,
                from.secondaryLesions,
                from.notes
        )
    }

    override fun reverse(to: RashModel): Rash {
        return Rash(
                to.affectedBodyArea,
                to.mainAffectedAreas,
                to.mainPrimaryLesions,
                to.secondaryLesions,
                to.notes
        )
    }
}
