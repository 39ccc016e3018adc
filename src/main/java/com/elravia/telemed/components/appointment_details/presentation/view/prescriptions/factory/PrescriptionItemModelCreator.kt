/*
 * Builds PrescriptionItemModel rows for the prescriptions adapter and decides whether another
 * prescription may be added. The model-based builder narrows update and delete rights by status,
 * then calls the field-based builder, which derives the per-row create flag from the list size.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory

import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel

import javax.inject.Inject

class PrescriptionItemModelCreator @Inject constructor() {

    fun buildPrescriptionItemModel(prescriptionModel: PrescriptionModel,
                                   prescriptionCount: Int,
                                   isEnableAddBtn: Boolean,
                                   canCreatePrescriptions: Boolean,
                                   canUpdatePrescriptions: Boolean,
                                   canDeletePrescriptions: Boolean): PrescriptionItemModel {
        // Status 2 locks the prescription against update and delete
        return buildPrescriptionItemModel(
                prescriptionModel.id,
                prescriptionCount,
                isEnableAddBtn,
                canCreatePrescriptions,
                canUpdatePrescriptions && prescriptionModel.status != 2,
                canDeletePrescriptions && prescriptionModel.status != 2,
                prescriptionModel.drugName,
                prescriptionModel.dose
        )
    }

    fun buildPrescriptionItemModel(id: Int,
                                   prescriptionCount: Int = 0,
                                   isEnableAddBtn: Boolean,
                                   canCreatePrescriptions: Boolean,
                                   canUpdatePrescriptions: Boolean,
                                   canDeletePrescriptions: Boolean,
                                   drug: String = "",
                                   dose: String = ""): PrescriptionItemModel {
        // Arguments follow the PrescriptionItemModel constructor order; the create flag is true
        // only below six prescriptions, e.g. count 5 with canCreatePrescriptions true gives true,
        // while count 6 gives false.
        return PrescriptionItemModel(
                id,
                prescriptionCount,
                drug,
                dose,
                isEnableAddBtn,
                prescriptionCount < 6 && canCreatePrescriptions,
                canDeletePrescriptions,
                canUpdatePrescriptions
        )
    }

    /**
     * Both checks return true only if every entry has a non-empty drug and dose, and an empty list
     * yields true; this one reads rows, while the next one reads PrescriptionModel's drugName.
     */
    fun canAddNewPrescription(listPrescriptionItemModelList: List<PrescriptionItemModel>): Boolean {
        return listPrescriptionItemModelList.all { it.drug.isNotEmpty() && it.dose.isNotEmpty() }
    }

    fun canAddNewPrescription2(listPrescriptionModelList: List<PrescriptionModel>): Boolean {
        return listPrescriptionModelList.all { it.drugName.isNotEmpty() && it.dose.isNotEmpty() }
    }
}
