/*
 * Converts an appointment summary between API and domain form. Vitals, anamnesis, rash and
 * diagnostics are each delegated to their own injected mapper in both directions, while the ids
 * and the referral are copied unchanged. The main text is renamed along the way: the API's
 * description becomes the domain's summary, and reverse writes it back to description.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SummaryApiModelMapper @Inject constructor(
        private val vitalsApiModelMapper: VitalsApiModelMapper,
        private val anamnesisApiModelMapper: AnamnesisApiModelMapper,
        private val rashApiModelMapper: RashApiModelMapper,
        private val diagnosticApiModelMapper: DiagnosticApiModelMapper
) : BaseMapper<SummaryApiModel, Summary>() {

    override fun map(from: SummaryApiModel): Summary {
        return Summary(
                summaryId = from.summaryId,
                authorId = from.authorId,
                summary = from.description,
                referral = from.referral,
                vitals = vitalsApiModelMapper.map(from.vitalsApiModel),
                anamnesis = anamnesisApiModelMapper.map(from.anamnesisApiModel),
                rash = rashApiModelMapper.map(from.rashApiModel),
                diagnostics = diagnosticApiModelMapper.map(from.diagnosticApiModels)
        )
    }

    override fun reverse(to: Summary): SummaryApiModel {
        // Named arguments make the different field order here harmless. The summaryId and authorId
        // are sent back, so a summary keeps its identity and author on the way out.
        return SummaryApiModel(
                description = to.summary,
                referral = to.referral,
                vitalsApiModel = vitalsApiModelMapper.reverse(to.vitals),
                anamnesisApiModel = anamnesisApiModelMapper.reverse(to.anamnesis),
                rashApiModel = rashApiModelMapper.reverse(to.rash),
                diagnosticApiModels = diagnosticApiModelMapper.reverse(to.diagnostics),
                authorId = to.authorId,
                summaryId = to.summaryId
        )
    }
}
