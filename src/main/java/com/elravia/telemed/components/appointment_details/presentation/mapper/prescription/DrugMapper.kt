/*
 * Converts between the domain Drug and the presentation DrugModel by copying id and title in both
 * directions, so reverse(map(d)) rebuilds a Drug with the same id and title; PrescriptionMapper
 * calls it for its nested drug.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.prescription

import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointments.domain.model.Drug
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class DrugMapper @Inject constructor()
    : BaseMapper<Drug, DrugModel>() {

    override fun map(from: Drug): DrugModel {
        return DrugModel(
                from.id,
                from.title
        )
    }

    override fun reverse(to: DrugModel): Drug {
        return Drug(
                to.id,
                to.title
        )
    }
}
