/*
 * Reverses SummaryItemModelCreator by reading the descriptions currently held in the adapter items
 * back into RashModel, AnamnesisModel, VitalsModel and DiagnosticModel. Each section reader looks
 * fields up by fixed index, so it depends on the field order written by the matching build method
 * there. A null section yields a model whose fields are all empty strings, or an empty diagnostic
 * list.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.factory

import com.elravia.telemed.components.appointment_details.presentation.model.summary.AnamnesisModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.DiagnosticModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.RashModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.VitalsModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel

import javax.inject.Inject

class SummaryModelCreator @Inject constructor(){

    /**
     * Reads indexes 0 to 7 as height, weight, fever, blood pressure, pulse, other, allergy and
     * additional sensitivity, as buildVitals writes them. When summaryItemModel is null, the safe
     * calls short-circuit and every value becomes an empty string. A non-null list must hold at
     * least eight entries, or get throws IndexOutOfBoundsException.
     */
    fun buildVitalsModel(summaryItemModel: SummaryItemModel?): VitalsModel {
        val itemModelList = summaryItemModel?.itemModelList
        // Each element is cast to FieldItemModel, so an element of another type throws
        // ClassCastException.
        return VitalsModel(
                height = (itemModelList?.get(0) as FieldItemModel?)?.description ?: "",
                weight = (itemModelList?.get(1) as FieldItemModel?)?.description ?: "",
                fever = (itemModelList?.get(2) as FieldItemModel?)?.description ?: "",
                bloodPressure = (itemModelList?.get(3) as FieldItemModel?)?.description ?: "",
                pulse = (itemModelList?.get(4) as FieldItemModel?)?.description ?: "",
                other = (itemModelList?.get(5) as FieldItemModel?)?.description ?: "",
                allergy = (itemModelList?.get(6) as FieldItemModel?)?.description ?: "",
                additionalSensitivity = (itemModelList?.get(7) as FieldItemModel?)?.description ?: ""
        )
    }

    /**
     * Reads indexes 0 to 3 in the order buildAnamnesis writes them; a null section gives four
     * empty strings.
     */
    fun buildAnamnesisModel(summaryItemModel: SummaryItemModel?): AnamnesisModel {
        val itemModelList = summaryItemModel?.itemModelList
        return AnamnesisModel(
                backgroundDiseases = (itemModelList?.get(0) as FieldItemModel?)?.description ?: "",
                previousHospitalizations = (itemModelList?.get(1) as FieldItemModel?)?.description ?: "",
                generalState = (itemModelList?.get(2) as FieldItemModel?)?.description ?: "",
                consultReasonsAndGeneralComplaints = (itemModelList?.get(3) as FieldItemModel?)?.description ?: ""
        )
    }

    /**
     * Reads indexes 0 to 4 in the order buildRash writes them, with notes last.
     */
    fun buildRashModel(summaryItemModel: SummaryItemModel?): RashModel {
        val itemModelList = summaryItemModel?.itemModelList
        return RashModel(
                affectedBodyArea = (itemModelList?.get(0) as FieldItemModel?)?.description ?: "",
                mainAffectedAreas = (itemModelList?.get(1) as FieldItemModel?)?.description ?: "",
                mainPrimaryLesions = (itemModelList?.get(2) as FieldItemModel?)?.description ?: "",
                secondaryLesions = (itemModelList?.get(3) as FieldItemModel?)?.description ?: "",
                notes = (itemModelList?.get(4) as FieldItemModel?)?.description ?: ""
        )
    }

    /**
     * Converts each diagnostic item, in list order, into a DiagnosticModel tagged with summaryId.
     * A null section or a null item list yields an empty list.
     */
    fun buildDiagnosticItemModelList(summaryItemModel: SummaryItemModel?, summaryId: Int): List<DiagnosticModel> {
        return ArrayList<DiagnosticModel>().run {
            summaryItemModel?.itemModelList?.forEach {
                // Every item must be a DiagnosticItemModel, otherwise the cast throws
                // ClassCastException.
                add(buildDiagnosticItemModel(it as DiagnosticItemModel, summaryId))
            }
            return@run this
        }
    }

    /**
     * Takes the description from field index 0 and the note from index 1, the order that
     * buildDiagnosticFieldItems creates, so each item needs at least two fields.
     */
    private fun buildDiagnosticItemModel(diagnosticItemModel: DiagnosticItemModel, summaryId: Int): DiagnosticModel {
        return diagnosticItemModel.fieldItemModelList.let {
            DiagnosticModel(
                    null,
                    summaryId = summaryId,
                    description = it[0].description,
                    note = it[1].description
            )
        }
    }

}
