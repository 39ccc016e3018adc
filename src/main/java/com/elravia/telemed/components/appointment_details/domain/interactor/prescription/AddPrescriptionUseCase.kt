/*
 * Appends one blank prescription row to a list of prescription item models and rebuilds every
 * existing row through PrescriptionItemModelCreator. Each rebuilt row gets the new total count and
 * the caller's create, update and delete flags. The work sits inside Single.fromCallable, so it
 * runs only when the SingleUseCase subscribes. Callers build the input only through Params.add.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.prescription

import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelCreator
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class AddPrescriptionUseCase @Inject constructor(
        private val prescriptionItemModelCreator: PrescriptionItemModelCreator,
        workThreadExecutor: WorkThreadExecutor, scheduler: UIThreadScheduler) : SingleUseCase<List<PrescriptionItemModel>, AddPrescriptionUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<PrescriptionItemModel>> = Single.fromCallable {
        // The count already includes the row about to be appended, so two existing rows give 3.
        val prescriptionCount = params.prescriptionItemModelList.size + 1
        val canCreate = params.canCreate
        val canUpdate = params.canUpdate
        val canDelete = params.canDelete

        // Existing rows keep their id, drug and dose, but the add-button argument is forced to
        // false on all of them.
        val newPrescriptionItemModelList = params.prescriptionItemModelList.map {
            prescriptionItemModelCreator.buildPrescriptionItemModel(it.id, prescriptionCount,
                    false, canCreate, canUpdate, canDelete, it.drug, it.dose)
        } as MutableList

        // The new id is one more than the last row's id, so a last id of 4 gives 5. An empty input
        // list makes last() throw NoSuchElementException, which fromCallable emits as an error.
        val newId = newPrescriptionItemModelList.last().id + 1
        // Drug and dose are left out, so the new row takes the creator's default values for them.
        val newPrescriptionItemModel = prescriptionItemModelCreator
                .buildPrescriptionItemModel(newId, prescriptionCount, false,
                        canCreate, canUpdate, canDelete)

        newPrescriptionItemModelList.add(newPrescriptionItemModel)

        newPrescriptionItemModelList
    }

    /**
     * The constructor is private, so instances come only from the add factory below.
     */
    class Params private constructor(
            val prescriptionItemModelList: List<PrescriptionItemModel>,
            val canCreate: Boolean,
            val canUpdate: Boolean,
            val canDelete: Boolean) {

        companion object {
            fun add(
                    prescriptionItemModelList: List<PrescriptionItemModel>,
                    canCreate: Boolean,
                    canUpdate: Boolean,
                    canDelete: Boolean): Params {
                return Params(prescriptionItemModelList, canCreate, canUpdate, canDelete)
            }
        }
    }
}
