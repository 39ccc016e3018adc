/*
 * Turns the rash, anamnesis, vitals and diagnostic models into adapter item models for the
 * appointment summary screen. Each section builder wraps one FieldItemModel per model property, in
 * a fixed order, inside a SummaryItemModel that carries the section title resource and a layout.
 * Diagnostics pass through a chain of buildDiagnostic overloads. The first fills in default string
 * resources, the next builds a description field and a note field, and the last wraps them in a
 * DiagnosticItemModel. canModifySummary is passed through every builder and becomes each field's
 * enabled flag, so one call decides whether a whole section is editable. SummaryModelCreator reads
 * these fields back by index, so the order used here is part of the contract.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.summary.factory

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.summary.AnamnesisModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.DiagnosticModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.RashModel
import com.elravia.telemed.components.appointment_details.presentation.model.summary.VitalsModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel

import javax.inject.Inject

/**
 * Holds no state, so one injected instance can build any number of sections.
 */
class SummaryItemModelCreator @Inject constructor(){

    /**
     * Builds five fields in this order: affected body area, main affected areas, primary lesions,
     * secondary lesions, notes. SummaryModelCreator.buildRashModel reads them back at indexes 0 to
     * 4, so reordering or inserting a field here shifts every value it recovers.
     */
    fun buildRash(rashModel: RashModel, canModifySummary: Boolean): SummaryItemModel {

        // A new list is created per call, so sections built by separate calls do not share a list.
        val itemModelList = ArrayList<FieldItemModel>()

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_AffectedBodyArea,
                        rashModel.affectedBodyArea,
                        R.string.Clinician_Template_Summary_Clalit_AffectedBodyArea_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_MainAffectedAreas,
                        rashModel.mainAffectedAreas,
                        R.string.Clinician_Template_Summary_Clalit_MainAffectedAreas_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_PrimaryLesions,
                        rashModel.mainPrimaryLesions,
                        R.string.Clinician_Template_Summary_Clalit_PrimaryLesions_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_SecondaryLesions,
                        rashModel.secondaryLesions,
                        R.string.Clinician_Template_Summary_Clalit_SecondaryLesions_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Notes,
                        rashModel.notes,
                        R.string.Clinician_Template_Summary_Clalit_Notes_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        // isShowContent is false here, as in the anamnesis and vitals sections, while the
        // diagnostics section passes true; these three sections share the vertical layout.
        return SummaryItemModel(
                title = R.string.Clinician_Template_Summary_Clalit_Sections_Rash,
                isShowContent = false,
                itemModelList = itemModelList,
                layoutId = R.layout.summary_vertical_item)
    }

    /**
     * Builds four fields in the order background diseases, previous hospitalizations, general
     * state, consult reasons, which SummaryModelCreator.buildAnamnesisModel reads at indexes 0 to
     * 3.
     */
    fun buildAnamnesis(anamnesisModel: AnamnesisModel, canModifySummary: Boolean): SummaryItemModel {

        val itemModelList = ArrayList<FieldItemModel>()

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_BackgroundDiseases,
                        anamnesisModel.backgroundDiseases,
                        R.string.Clinician_Template_Summary_Clalit_BackgroundDiseases_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_PreviousHospitalization,
                        anamnesisModel.previousHospitalizations,
                        R.string.Clinician_Template_Summary_Clalit_PreviousHospitalization_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_GeneralState,
                        anamnesisModel.generalState,
                        R.string.Clinician_Template_Summary_Clalit_GeneralState_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_ConsultReasons,
                        anamnesisModel.consultReasonsAndGeneralComplaints,
                        R.string.Clinician_Template_Summary_Clalit_ConsultReasons_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        return SummaryItemModel(
                title = R.string.Clinician_Template_Summary_Clalit_Sections_Anamnesis,
                isShowContent = false,
                itemModelList = itemModelList,
                layoutId = R.layout.summary_vertical_item)
    }

    /**
     * Builds eight fields, read back by SummaryModelCreator.buildVitalsModel at the same indexes.
     * Indexes 0 to 4 are height, weight, fever, blood pressure and pulse, and each sets
     * isFieldHalf and isSingleLine to true. Other, allergies and additional sensitivities at
     * indexes 5 to 7 keep the false defaults of getFieldItemModel.
     */
    fun buildVitals(vitalsModel: VitalsModel, canModifySummary: Boolean): SummaryItemModel {

        val itemModelList = ArrayList<FieldItemModel>()

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Height,
                        vitalsModel.height,
                        R.string.Clinician_Template_Summary_Clalit_Height_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item,
                        isFieldHalf = true,
                        isSingleLine = true
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Weight,
                        vitalsModel.weight,
                        R.string.Clinician_Template_Summary_Clalit_Weight_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item,
                        isFieldHalf = true,
                        isSingleLine = true
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Fever,
                        vitalsModel.fever,
                        R.string.Clinician_Template_Summary_Clalit_Fever_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item,
                        isFieldHalf = true,
                        isSingleLine = true
                )
        )


        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_BloodPressure,
                        vitalsModel.bloodPressure,
                        R.string.Clinician_Template_Summary_Clalit_BloodPressure_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item,
                        isFieldHalf = true,
                        isSingleLine = true
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Pulse,
                        vitalsModel.pulse,
                        R.string.Clinician_Template_Summary_Clalit_Pulse_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item,
                        isFieldHalf = true,
                        isSingleLine = true
                )
        )

        // From this field on, isFieldHalf and isSingleLine are left at their defaults.
        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Other,
                        vitalsModel.other,
                        R.string.Clinician_Template_Summary_Clalit_Other_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_Allergies,
                        vitalsModel.allergy,
                        R.string.Clinician_Template_Summary_Clalit_Allergies_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        itemModelList.add(
                getFieldItemModel(
                        R.string.Clinician_Template_Summary_Clalit_AdditionalSensitivities,
                        vitalsModel.additionalSensitivity,
                        R.string.Clinician_Template_Summary_Clalit_AdditionalSensitivities_PlaceHolder,
                        canModifySummary,
                        R.layout.summary_field_item
                )
        )

        return SummaryItemModel(
                title = R.string.Clinician_Template_Summary_Clalit_Sections_Vitals,
                isShowContent = false,
                itemModelList = itemModelList,
                layoutId = R.layout.summary_vertical_item)
    }

    /**
     * Builds the diagnostics section from stored DiagnosticModel entries. Each entry gets an id
     * equal to its 0-based list position and the list size as diagnosticCount. For example, two
     * entries get ids 0 and 1, and both get diagnosticCount 2. An empty list yields a section with
     * no items.
     */
    fun buildDiagnosticList(diagnosticModelList: List<DiagnosticModel>, canModifySummary: Boolean): SummaryItemModel {

        val diagnosticCount = diagnosticModelList.size
        val diagnosticItemModelList = ArrayList<DiagnosticItemModel>()

        // canAddNewDiagnostic2 looks at the whole list, not the current entry, so every item gets
        // the same isEnableAddBtn. With descriptions "Cough" and "", all items get false.
        diagnosticModelList.forEachIndexed { index, diagnosticModel ->

            diagnosticItemModelList.add(
                    buildDiagnostic(
                            diagnosticId = index,
                            diagnosticCount = diagnosticCount,
                            description = diagnosticModel.description,
                            note = diagnosticModel.note,
                            canModifySummary = canModifySummary,
                            isEnableAddBtn = canAddNewDiagnostic2(diagnosticModelList)
                    )
            )
        }

        // Unlike the field sections, this one shows its content and uses the horizontal layout.
        return SummaryItemModel(
                title = R.string.Clinician_Template_Summary_Clalit_Sections_Diagnostics,
                isShowContent = true,
                itemModelList = diagnosticItemModelList,
                layoutId = R.layout.summary_horizontal_item)
    }

    /**
     * Rewraps an already built list of DiagnosticItemModel with a caller-chosen title and
     * visibility. It can carry a position to scroll to, which stays null when not given.
     */
    fun buildDiagnosticList(diagnosticTitle: Int, isShowContent: Boolean, diagnosticModelList: List<DiagnosticItemModel>, scrollToPosition: Int? = null) : SummaryItemModel{
        return SummaryItemModel(
                title = diagnosticTitle,
                isShowContent = isShowContent,
                itemModelList = diagnosticModelList,
                layoutId = R.layout.summary_horizontal_item,
                scrollToPosition = scrollToPosition
                )
    }

    /**
     * Supplies the diagnostics title and the description and notes label and hint resources, then
     * delegates to the overload that takes them explicitly. description and note default to empty
     * strings, so callers may omit them.
     */
    fun buildDiagnostic(
            diagnosticId : Int,
            diagnosticCount : Int,
            description : String = "",
            note : String = "",
            canModifySummary: Boolean,
            isEnableAddBtn: Boolean
    ): DiagnosticItemModel {
        return buildDiagnostic(
                title = R.string.Clinician_Template_Summary_Clalit_Sections_Diagnostics,
                titleDescription = R.string.Clinician_Template_Summary_Clalit_Description,
                hintDescription = R.string.Clinician_Template_Summary_Clalit_Description_PlaceHolder,
                titleNote = R.string.Clinician_Template_Summary_Clalit_Notes,
                hintNote = R.string.Clinician_Template_Summary_Clalit_Notes_PlaceHolder,
                diagnosticId = diagnosticId,
                diagnosticCount = diagnosticCount,
                description = description,
                note = note,
                canModifySummary = canModifySummary,
                isEnableAddBtn = isEnableAddBtn
                )
    }

    /**
     * Middle overload: lets callers pass their own label and hint resources instead of the
     * defaults above.
     */
    fun buildDiagnostic(
            title : Int,
            titleDescription : Int,
            hintDescription : Int,
            titleNote : Int,
            hintNote : Int,
            diagnosticId : Int,
            diagnosticCount : Int,
            description : String = "",
            note : String = "",
            canModifySummary: Boolean,
            isEnableAddBtn: Boolean
    ): DiagnosticItemModel {
        // Builds the two field items first, then hands them to the final overload with title as
        // summaryTitle.
        return buildDiagnostic(
                diagnosticId = diagnosticId,
                diagnosticItemList = buildDiagnosticFieldItems(titleDescription, hintDescription, titleNote, hintNote, description, note, canModifySummary),
                summaryTitle = title,
                diagnosticCount = diagnosticCount,
                canModifySummary = canModifySummary,
                isEnableAddBtn = isEnableAddBtn
        )
    }

    /**
     * Final step of the chain: computes delete-button visibility and constructs the
     * DiagnosticItemModel.
     */
    fun buildDiagnostic(
            diagnosticId : Int,
            diagnosticItemList: List<FieldItemModel>,
            summaryTitle: Int,
            diagnosticCount : Int,
            canModifySummary: Boolean,
            isEnableAddBtn: Boolean
    ): DiagnosticItemModel {

        // The delete button shows only while diagnosticCount is below 6 and the summary is
        // editable. With a count of 6, or with canModifySummary false, it is hidden.
        val isShowBtnDelete = diagnosticCount < 6 && canModifySummary

        // Arguments are positional, so their order must match the DiagnosticItemModel constructor;
        // canModifySummary fills two of the positions.
        return DiagnosticItemModel(
                diagnosticId,
                diagnosticItemList,
                summaryTitle,
                diagnosticCount,
                isEnableAddBtn,
                canModifySummary,
                isShowBtnDelete,
                canModifySummary
        )
    }

    /**
     * Produces two fields: the description at index 0 and the note at index 1. canAddNewDiagnostic
     * and SummaryModelCreator's buildDiagnosticItemModel both rely on that order.
     */
    private fun buildDiagnosticFieldItems(
            titleDescription : Int,
            hintDescription : Int,
            titleNote : Int,
            hintNote : Int,
            description: String,
            note: String,
            canModifySummary: Boolean): ArrayList<FieldItemModel> {

        val diagnosticItemList = ArrayList<FieldItemModel>()

        // Both diagnostic fields pass layoutId 0, unlike the section fields, which use
        // summary_field_item.
        diagnosticItemList.add(
                getFieldItemModel(
                        titleDescription,
                        description,
                        hintDescription,
                        canModifySummary,
                        0
                )
        )

        diagnosticItemList.add(
                getFieldItemModel(
                        titleNote,
                        note,
                        hintNote,
                        canModifySummary,
                        0
                )
        )

        return diagnosticItemList
    }

    /**
     * Shared factory for every field: canModifySummary becomes isEnableField. isFieldHalf and
     * isSingleLine default to false, and in this class only the first five vitals fields set them.
     */
    fun getFieldItemModel(title: Int,
                          description: String,
                          hint: Int,
                          canModifySummary: Boolean,
                          layoutId: Int,
                          isFieldHalf: Boolean = false,
                          isSingleLine: Boolean = false): FieldItemModel {
        return FieldItemModel(
                title = title,
                description = description,
                hint = hint,
                layoutId = layoutId,
                isFieldHalf = isFieldHalf,
                isEnableField = canModifySummary,
                isSingleLine = isSingleLine)
    }

    /**
     * Allows adding a diagnostic only when every existing item has a non-empty description, read
     * from its field at index 0. An empty list returns true, and descriptions "Flu" and "" return
     * false. Each item must hold at least one field, since index 0 is read directly.
     */
    fun canAddNewDiagnostic(list: List<DiagnosticItemModel>): Boolean{
        for(item in list)
            if(item.fieldItemModelList[0].description.isEmpty())
                return false
        return true
    }

    /**
     * Same rule as canAddNewDiagnostic, applied to stored DiagnosticModel entries before they
     * become items; buildDiagnosticList calls it.
     */
    fun canAddNewDiagnostic2(list: List<DiagnosticModel>): Boolean{
        for(item in list)
            if(item.description.isEmpty())
                return false
        return true
    }
}
