/*
 * Writes a new drug and dose into the prescription row with the given id and recomputes the
 * add-button flag for the whole list. The flag is true only when both strings are non-empty and
 * the creator's canAddNewPrescription accepts the other rows. Every row is copied with that same
 * flag, so the button state is the same across the list. The work runs lazily inside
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

open class SetPrescriptionItemUseCase @Inject constructor(
        private val prescriptionItemModelCreator: PrescriptionItemModelCreator,
        workThreadExecutor: WorkThreadExecutor, scheduler: UIThreadScheduler) : SingleUseCase<List<PrescriptionItemModel>, SetPrescriptionItemUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<PrescriptionItemModel>> = Single.fromCallable {
        val prescriptionList = params.prescriptionItemList
        val prescriptionId = params.prescriptionId
        val drug = params.drug
        val dose = params.dose

        // The edited row is left out of the creator's check, so its old contents don't count. Its
        // new drug and dose are judged only by the two isNotEmpty tests.
        val isEnableAddBtn = (drug.isNotEmpty() && dose.isNotEmpty()
                && prescriptionItemModelCreator.canAddNewPrescription(prescriptionList.filterNot { it.id == prescriptionId }))
        // If no id matches, the index is -1, so no row receives the new drug and dose, but every
        // flag is still updated. If several rows share the id, only the first one is edited.
        val index = prescriptionList.indexOfFirst { prescriptionItem -> prescriptionItem.id == prescriptionId }


        val mappedPrescriptionList = prescriptionList.mapIndexed { i: Int, model: PrescriptionItemModel ->
            if (index == i) {
                // copy makes new model instances, so the rows in the caller's input list are not
                // modified.
                model.copy(isEnableAddBtn = isEnableAddBtn, dose = dose, drug = drug)
            } else {
                model.copy(isEnableAddBtn = isEnableAddBtn)
            }
        }
        mappedPrescriptionList
    }

    /**
     * The constructor is private, so instances come only from the set factory below.
     */
    class Params private constructor(
            val prescriptionItemList: List<PrescriptionItemModel>,
            val prescriptionId: Int,
            val drug: String,
            val dose: String) {

        companion object {
            fun set(
                    prescriptionItemList: List<PrescriptionItemModel>,
                    prescriptionId: Int,
                    drug: String,
                    dose: String): Params {
                return Params(prescriptionItemList, prescriptionId, drug, dose)
            }
        }
    }

}
