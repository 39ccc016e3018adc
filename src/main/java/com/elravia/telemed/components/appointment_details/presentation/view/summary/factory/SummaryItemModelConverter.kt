/*
 * Converts between a SummaryModel and the list of section item models shown on screen, using two
 * injected creators. The forward direction finds each section by its title resource and rebuilds
 * the model, copying id, text, author and referral from an existing model. The reverse direction
 * picks which sections to build from a template type string. The inherited one-argument methods
 * always throw, so callers must use the overloads that take extra arguments.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.factory

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.summary.SummaryModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.core.base.data.mapper.BaseConverter
import javax.inject.Inject

class SummaryItemModelConverter @Inject constructor(private val summaryItemModelCreator: SummaryItemModelCreator,
                                                    private val summaryModelCreator: SummaryModelCreator) : BaseConverter<List<SummaryItemModel>, SummaryModel>() {

    /**
     * Always throws, because the forward conversion needs the existing SummaryModel for the fields
     * that the sections do not carry.
     */
    override fun convert(from: List<SummaryItemModel>): Nothing {
        throw IllegalStateException("Use another method convert(...)")
    }

    fun convert(from: List<SummaryItemModel>, summaryModel: SummaryModel): SummaryModel {
        // A section missing from the list passes null to its creator, so a dermatology list, which
        // has no vitals item, gives buildVitalsModel null. If two items share a title, find takes
        // the first.
        return SummaryModel(
                summaryId = summaryModel.summaryId,
                summary = summaryModel.summary,
                authorId = summaryModel.authorId,
                referral = summaryModel.referral,
                vitalsModel = summaryModelCreator.buildVitalsModel(
                        from.find { it.title == R.string.Clinician_Template_Summary_Clalit_Sections_Vitals }),
                anamnesisModel = summaryModelCreator.buildAnamnesisModel(
                        from.find { it.title == R.string.Clinician_Template_Summary_Clalit_Sections_Anamnesis }),
                rashModel = summaryModelCreator.buildRashModel(
                        from.find { it.title == R.string.Clinician_Template_Summary_Clalit_Sections_Rash }),
                diagnosticsModel = summaryModelCreator.buildDiagnosticItemModelList(
                        from.find { it.title == R.string.Clinician_Template_Summary_Clalit_Sections_Diagnostics }, summaryModel.summaryId))
    }

    override fun reverseConvert(to: SummaryModel): List<SummaryItemModel> {
        throw IllegalStateException("Use another method reverseConvert(...)")
    }

    fun reverseConvert(to: SummaryModel,
                       canModify: Boolean,
                       summaryTemplateType: String): List<SummaryItemModel> {
        // Pediatrics and family medicine give vitals, anamnesis and diagnostics in that order, and
        // dermatology puts rash in place of vitals. Any other template string throws.
        return when (summaryTemplateType) {
            "CLALIT_PEDIATRICS",
            "CLALIT_FAMILY_MEDICINE" -> listOf(
                    summaryItemModelCreator.buildVitals(to.vitalsModel, canModify),
                    summaryItemModelCreator.buildAnamnesis(to.anamnesisModel, canModify),
                    summaryItemModelCreator.buildDiagnosticList(to.diagnosticsModel, canModify)
            )
            "CLALIT_DERMATOLOGY" -> listOf(
                    summaryItemModelCreator.buildRash(to.rashModel, canModify),
                    summaryItemModelCreator.buildAnamnesis(to.anamnesisModel, canModify),
                    summaryItemModelCreator.buildDiagnosticList(to.diagnosticsModel, canModify)
            )
            else -> throw IllegalStateException("wrong template")
        }
    }
}
