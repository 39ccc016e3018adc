/*
 * Assembles a SummaryModel from a Summary and back by copying its four top-level fields and
 * delegating vitals, anamnesis, rash and diagnostics to the four injected child mappers. Each
 * child mapper's map pairs with its reverse, so reverse rebuilds the nested parts through the same
 * mappers that map used going out. The four child mappers hold no fields of their own, so the
 * order of the child calls carries no meaning.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper.summary

import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SummaryMapper @Inject constructor(private val vitalsMapper: VitalsMapper,
                                        private val anamnesisMapper: AnamnesisMapper,
                                        private val rashMapper: RashMapper,
                                        private val diagnosticMapper: DiagnosticMapper)
    : BaseMapper<Summary, SummaryModel>() {

    override fun map(from: Summary): SummaryModel {
        // Named arguments keep this call correct even if SummaryModel's parameters are reordered.
        return SummaryModel(
                summaryId = from.summaryId,
                summary = from.summary,
                authorId = from.authorId,
                referral = from.referral,
                vitalsModel = vitalsMapper.map(from.vitals),
                anamnesisModel = anamnesisMapper.map(from.anamnesis),
                rashModel = rashMapper.map(from.rash),
                diagnosticsModel = diagnosticMapper.map(from.diagnostics)
        )
    }

    override fun reverse(to: SummaryModel): Summary {
        return Summary(
                summaryId = to.summaryId,
                summary = to.summary,
                authorId = to.authorId,
                referral = to.referral,
                vitals = vitalsMapper.reverse(to.vitalsModel),
                anamnesis = anamnesisMapper.reverse(to.anamnesisModel),
                rash = rashMapper.reverse(to.rashModel),
                diagnostics = diagnosticMapper.reverse(to.diagnosticsModel)
        )
    }
}
