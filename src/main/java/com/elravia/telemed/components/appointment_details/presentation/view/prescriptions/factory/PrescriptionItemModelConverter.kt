/*
 * Maps between the adapter's PrescriptionItemModel rows and PrescriptionModel, handing
 * construction to the two injected creators. Forward conversion pairs each row with the model of
 * the same id, so edited drug and dose text is merged into existing data. Reverse conversion
 * builds rows that carry list-wide values (the count and the add-button state) plus the caller's
 * create, update and delete permissions. Every single-argument override inherited from
 * BaseConverter throws, so callers must use the overloads that take the extra arguments.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory

import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.core.base.data.mapper.BaseConverter

import javax.inject.Inject

class PrescriptionItemModelConverter @Inject constructor(
    private val prescriptionItemModelCreator: PrescriptionItemModelCreator,
    private val prescriptionModelCreator: PrescriptionModelCreator
) : BaseConverter<PrescriptionItemModel, PrescriptionModel>() {

    fun convert(prescriptionItemModelList: List<PrescriptionItemModel>, prescriptionModelList: List<PrescriptionModel>): List<PrescriptionModel> {
        return prescriptionItemModelList.map {
            // Matching uses firstOrNull on id, so when ids repeat only the first match is used; a
            // row with no match gets null and becomes a fresh default model.
            convert(it, prescriptionModelList.firstOrNull { prescription -> prescription.id == it.id })
        }
    }

    fun convert(prescriptionItemModel: PrescriptionItemModel, prescriptionModel: PrescriptionModel?): PrescriptionModel {
        return prescriptionModelCreator.buildPrescriptionModel(prescriptionItemModel, prescriptionModel)
    }

    fun reverseConvert(to: List<PrescriptionModel>, canCreate: Boolean, canUpdate: Boolean, canDelete: Boolean): List<PrescriptionItemModel> {
        val prescriptionCount = to.size
        // Computed once for the whole list: true only when every prescription has a non-empty drug
        // name and dose, and also true for an empty list.
        val isEnableAddBtn = prescriptionItemModelCreator.canAddNewPrescription2(to)
        return to.map {
            prescriptionItemModelCreator.buildPrescriptionItemModel(
                it,
                prescriptionCount,
                isEnableAddBtn,
                canCreate,
                canUpdate,
                canDelete
            )
        }
    }

    @Suppress("OverridingDeprecatedMember")
    override fun convert(from: PrescriptionItemModel): PrescriptionModel {
        throw IllegalStateException("Use another convert(...) method")
    }

    @Suppress("OverridingDeprecatedMember")
    override fun convert(from: List<PrescriptionItemModel>): List<PrescriptionModel> {
        throw IllegalStateException("Use another convert(...) method")
    }

    @Suppress("OverridingDeprecatedMember")
    override fun reverseConvert(to: PrescriptionModel): PrescriptionItemModel {
        throw IllegalStateException("Use another reverseConvert(...) method")
    }

    @Suppress("OverridingDeprecatedMember")
    override fun reverseConvert(to: List<PrescriptionModel>): List<PrescriptionItemModel> {
        throw IllegalStateException("Use another reverseConvert(...) method")
    }
}
