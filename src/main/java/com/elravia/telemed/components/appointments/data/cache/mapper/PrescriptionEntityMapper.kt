/*
 * Converts a prescription between its cache entity and its API model, copying the dose, frequency,
 * duration, comment and status fields as they are. The drug is rebuilt as a nested object on each
 * side: DrugEmbedded in storage and DrugApiModel in the API. The drug travels only as an id and
 * title pair, so only those two drug values survive a round trip.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.DrugEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class PrescriptionEntityMapper @Inject constructor() :
    BaseMapper<PrescriptionEntity, PrescriptionApiModel>() {

    /**
     * The drug model is built by position, from id and then title, so DrugApiModel's first two
     * parameters have to accept them in that order.
     */
    override fun map(from: PrescriptionEntity): PrescriptionApiModel {
        return PrescriptionApiModel(
            id = from.id,
            drugApiModel = DrugApiModel(from.drug.id, from.drug.title),
            drugName = from.drugName,
            dose = from.dose,
            medicationFrequency = from.medicationFrequency,
            frequency = from.frequency,
            frequencyUnit = from.frequencyUnit,
            duration = from.duration,
            durationUnit = from.durationUnit,
            comment = from.comment,
            status = from.status
        )
    }

    /**
     * Mirrors map. frequencyUnit and frequency come in the opposite order to map, but they are
     * named, so each still lands in its own field. DrugEmbedded is filled by position with id and
     * then title.
     */
    override fun reverse(to: PrescriptionApiModel): PrescriptionEntity {
        return PrescriptionEntity(
            id = to.id,
            drug = DrugEmbedded(to.drugApiModel.id, to.drugApiModel.title),
            drugName = to.drugName,
            dose = to.dose,
            medicationFrequency = to.medicationFrequency,
            frequencyUnit = to.frequencyUnit,
            frequency = to.frequency,
            duration = to.duration,
            durationUnit = to.durationUnit,
            comment = to.comment,
            status = to.status
        )
    }
}
