/*
 * Builds a summary API model from a cached summary relation. The entity's ids, description and
 * referral are copied directly. The embedded vitals, anamnesis and rash values each pass through a
 * dedicated injected mapper, and the diagnostic entities loaded with the summary go through the
 * diagnostic mapper. Only the cached-to-API direction is available.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.mapper.AnamnesisEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.RashEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.VitalsEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class SummaryRelationMapper @Inject constructor(
    private val vitalsEmbeddedMapper: VitalsEmbeddedMapper,
    private val anamnesisEmbeddedMapper: AnamnesisEmbeddedMapper,
    private val rashEmbeddedMapper: RashEmbeddedMapper,
    private val diagnosticEntityMapper: DiagnosticEntityMapper
) : BaseMapper<SummaryRelation, SummaryApiModel>() {

    /**
     * AppointmentRelationMapper hands its summaryRelations to this mapper, so a field added here
     * appears in every appointment built from the cache.
     */
    override fun map(from: SummaryRelation) = SummaryApiModel(
        summaryId = from.summaryEntity.summaryId,
        authorId = from.summaryEntity.authorId,
        description = from.summaryEntity.description,
        referral = from.summaryEntity.referral,
        vitalsApiModel = vitalsEmbeddedMapper.map(from.summaryEntity.vitals),
        anamnesisApiModel = anamnesisEmbeddedMapper.map(from.summaryEntity.anamnesis),
        rashApiModel = rashEmbeddedMapper.map(from.summaryEntity.rash),
        diagnosticApiModels = diagnosticEntityMapper.map(from.diagnosticEntities)
    )

    /**
     * Any call throws IllegalStateException, and the return type is inferred as Nothing.
     */
    override fun reverse(to: SummaryApiModel) = throw IllegalStateException("Operation not supported")
}
