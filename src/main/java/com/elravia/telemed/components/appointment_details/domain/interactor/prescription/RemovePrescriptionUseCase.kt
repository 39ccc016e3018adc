/*
 * Removes one prescription row by id and rebuilds the remaining rows through
 * PrescriptionItemModelCreator with the reduced count and the caller's permission flags. If
 * removing would leave the list empty, it returns a single blank row instead, so the result is
 * never empty for non-empty input. The add-button state comes from the creator's
 * canAddNewPrescription, checked over the remaining rows. The work runs lazily inside
 * Single.fromCallable.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.prescription

import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelCreator
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class RemovePrescriptionUseCase @Inject constructor(
        private val prescriptionItemModelCreator: PrescriptionItemModelCreator,
        workThreadExecutor: WorkThreadExecutor, scheduler: UIThreadScheduler) : SingleUseCase<List<PrescriptionItemModel>, RemovePrescriptionUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<PrescriptionItemModel>> = Single.fromCallable {
        // The count is computed from the list size before filtering, so 3 rows give 2.
        val prescriptionCount = params.prescriptionItemModelList.size - 1
        // Rows are matched by id only, not by position or object identity.
        val removingParticipantId = params.prescriptionItemModel.id
        val canCreate = params.canCreate
        val canUpdate = params.canUpdate
        val canDelete = params.canDelete

        // A one-row list gives a count of 0. That row is replaced by a blank one with count 1, the
        // add button off, empty drug and dose, and the first row's id. An empty input gives -1,
        // takes the else branch and yields an empty list.
        val newPrescriptionItemModelList = if (prescriptionCount == 0) mutableListOf<PrescriptionItemModel>().apply {
            add(prescriptionItemModelCreator.buildPrescriptionItemModel(
                    params.prescriptionItemModelList[0].id, 1, false, canCreate,
                    canUpdate, canDelete, "", ""))
        } else params.prescriptionItemModelList
                .filterNot {
                    // Every row sharing the id is dropped. If no row matches, nothing is dropped,
                    // but the count is still one lower.
                    it.id == removingParticipantId
                }.let { list ->
                    val isEnableAddBtn = prescriptionItemModelCreator.canAddNewPrescription(list)

                    list.map {
                        prescriptionItemModelCreator.buildPrescriptionItemModel(it.id,
                                prescriptionCount, isEnableAddBtn, canCreate, canUpdate, canDelete, it.drug, it.dose)

                    }
                }

        newPrescriptionItemModelList
    }

    /**
     * The constructor is private, so instances come only from the remove factory below.
     */
    class Params private constructor(
            val prescriptionItemModelList: List<PrescriptionItemModel>,
            val prescriptionItemModel: PrescriptionItemModel,
            val canCreate: Boolean,
            val canUpdate: Boolean,
            val canDelete: Boolean) {

        companion object {
            fun remove(
                    prescriptionItemModelList: List<PrescriptionItemModel>,
                    prescriptionItemModel: PrescriptionItemModel,
                    canCreate: Boolean,
                    canUpdate: Boolean,
                    canDelete: Boolean): Params {
                return Params(prescriptionItemModelList, prescriptionItemModel, canCreate, canUpdate, canDelete)
            }
        }
    }
}
