/*
 * Converts a visit summary between its cache entity and its API model. It copies the top-level
 * text fields and hands vitals, anamnesis and rash to their own injected mappers in each
 * direction. Diagnostics are not part of the entity: map always gives an empty diagnostic list,
 * and reverse ignores whatever the model carries. So any diagnostics in a model do not survive a
 * round trip.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper

import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class SummaryEntityMapper @Inject constructor(
    private val vitalsEmbeddedMapper: VitalsEmbeddedMapper,
    private val anamnesisEmbeddedMapper: AnamnesisEmbeddedMapper,
    private val rashEmbeddedMapper: RashEmbeddedMapper
) : BaseMapper<SummaryEntity, SummaryApiModel>() {

    override fun map(from: SummaryEntity): SummaryApiModel {
        return SummaryApiModel(
            summaryId = from.summaryId,
            authorId = from.authorId,
            description = from.description,
            referral = from.referral,
            vitalsApiModel = vitalsEmbeddedMapper.map(from.vitals),
            anamnesisApiModel = anamnesisEmbeddedMapper.map(from.anamnesis),
            rashApiModel = rashEmbeddedMapper.map(from.rash),
            diagnosticApiModels = emptyList()
        )
    }

    override fun reverse(to: SummaryApiModel): SummaryEntity {
        return SummaryEntity(
            summaryId = to.summaryId,
            authorId = to.authorId,
            description = to.description,
            referral = to.referral,
            vitals = vitalsEmbeddedMapper.reverse(to.vitalsApiModel),
            anamnesis = anamnesisEmbeddedMapper.reverse(to.anamnesisApiModel),
            rash = rashEmbeddedMapper.reverse(to.rashApiModel)
        )
    }
}
