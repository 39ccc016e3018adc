/*
 * Keeps the editable list of prescription rows for an adapter, and sends every edit through a use
 * case that returns the next list. handlePrescriptionModelList fills the list from saved
 * prescriptions, or with one blank row when there are none. setPrescriptionItemModel,
 * addPrescription and deletePrescription each read the current LiveData value, pass it to their
 * use case and post the list it returns. prescriptionItemModelViewState is the shared state: every
 * edit takes its value as input. getPrescriptionModelList turns the rows back into prescription
 * models.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.AddPrescriptionUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.RemovePrescriptionUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.prescription.SetPrescriptionItemUseCase
import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.adapter.PrescriptionItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelConverter
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.factory.PrescriptionItemModelCreator
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

class PrescriptionsAdapterViewModel @Inject constructor(
    private val prescriptionItemModelConverter: PrescriptionItemModelConverter,
    private val prescriptionItemModelCreator: PrescriptionItemModelCreator,
    private val addPrescriptionUseCase: AddPrescriptionUseCase,
    private val removePrescriptionUseCase: RemovePrescriptionUseCase,
    private val setPrescriptionItemUseCase: SetPrescriptionItemUseCase
) : ViewModel() {
    private val logger = FemiLogger.getLogger(PrescriptionsAdapterViewModel::class.java)

    /**
     * Holds the rows shown by the adapter. Each edit replaces the whole list here rather than
     * changing one row in place.
     */
    val prescriptionItemModelViewState = MutableLiveData<List<PrescriptionItemModel>>()

    /**
     * Emits the index of the row to scroll to, and is posted only after a successful add.
     */
    val scrollToPositionEvent = SingleLiveEvent<Int>()

    fun handlePrescriptionModelList(
        data: List<PrescriptionModel>,
        canCreatePrescriptions: Boolean,
        canUpdatePrescriptions: Boolean,
        canDeletePrescriptions: Boolean
    ) {
        // An empty input takes the default path, so the adapter gets one row to edit instead of an
        // empty list.
        if (data.isEmpty()) {
            postDefaultPrescriptionModelList(
                canCreatePrescriptions,
                canUpdatePrescriptions,
                canDeletePrescriptions
            )
        } else {
            postPrescriptionModelList(
                data,
                canCreatePrescriptions,
                canUpdatePrescriptions,
                canDeletePrescriptions
            )
        }
    }

    // A single empty, non-removable item is shown when there are no prescriptions yet
    private fun postDefaultPrescriptionModelList(
        canCreatePrescriptions: Boolean,
        canUpdatePrescriptions: Boolean,
        canDeletePrescriptions: Boolean
    ) {
        val prescriptionModel = prescriptionItemModelCreator.buildPrescriptionItemModel(
            0,
            1,
            false,
            canCreatePrescriptions,
            canUpdatePrescriptions,
            canDeletePrescriptions
        )

        // Posts a list with one element, replacing any rows already held.
        prescriptionItemModelViewState.postValue(listOf(prescriptionModel))
    }

    private fun postPrescriptionModelList(
        data: List<PrescriptionModel>,
        canCreatePrescriptions: Boolean,
        canUpdatePrescriptions: Boolean,
        canDeletePrescriptions: Boolean
    ) {
        // Turns the stored models into rows that carry the three permission flags given to this
        // call.
        val prescriptionItemModelList = prescriptionItemModelConverter.reverseConvert(
            data,
            canCreatePrescriptions,
            canUpdatePrescriptions,
            canDeletePrescriptions
        )
        prescriptionItemModelViewState.postValue(prescriptionItemModelList)
    }

    fun setPrescriptionItemModel(prescriptionId: Int, drug: String, dose: String) {
        // Reads the last delivered value. A list still pending from postValue is not seen yet, and
        // null is read as no rows.
        val prescriptionItemModelList = getPrescriptionItemModelList()
        // Disposes the previous run of this use case before starting a new one. onCleared does the
        // same at teardown.
        setPrescriptionItemUseCase.dispose()
        setPrescriptionItemUseCase.execute(
            object : BaseSingleObserver<List<PrescriptionItemModel>>() {
                override fun onSuccess(data: List<PrescriptionItemModel>) {
                    // The returned list becomes the new state in full, including rows this edit
                    // did not touch.
                    prescriptionItemModelViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    // A failure is only logged. The posted list stays as it was.
                    logger.error(error.message)
                }
            },
            SetPrescriptionItemUseCase.Params.set(prescriptionItemModelList, prescriptionId, drug, dose)
        )
    }

    fun addPrescription(
        canCreatePrescriptions: Boolean,
        canUpdatePrescriptions: Boolean,
        canDeletePrescriptions: Boolean
    ) {
        val prescriptionItemModelList = getPrescriptionItemModelList()
        addPrescriptionUseCase.dispose()
        addPrescriptionUseCase.execute(
            object : BaseSingleObserver<List<PrescriptionItemModel>>() {
                override fun onSuccess(data: List<PrescriptionItemModel>) {
                    prescriptionItemModelViewState.postValue(data)
                    // The new row is taken to be last, so the scroll index is size minus one. For
                    // example, 3 rows give index 2, and an empty result would post -1.
                    scrollToPositionEvent.postValue(data.size - 1)
                }

                override fun onError(error: Throwable) {
                    logger.error(error.message)
                }
            },
            AddPrescriptionUseCase.Params.add(
                prescriptionItemModelList,
                canCreatePrescriptions,
                canUpdatePrescriptions,
                canDeletePrescriptions
            )
        )
    }

    fun deletePrescription(
        prescriptionItemModel: PrescriptionItemModel,
        canCreatePrescriptions: Boolean,
        canUpdatePrescriptions: Boolean,
        canDeletePrescriptions: Boolean
    ) {
        // The row to remove is passed together with this snapshot, so the use case can find it in
        // the current list.
        val prescriptionItemModelList = getPrescriptionItemModelList()
        removePrescriptionUseCase.dispose()
        removePrescriptionUseCase.execute(
            object : BaseSingleObserver<List<PrescriptionItemModel>>() {
                override fun onSuccess(data: List<PrescriptionItemModel>) {
                    // Posts the list returned after removal. No scroll event is sent for a delete.
                    prescriptionItemModelViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error(error.message)
                }
            },
            RemovePrescriptionUseCase.Params.remove(
                prescriptionItemModelList,
                prescriptionItemModel,
                canCreatePrescriptions,
                canUpdatePrescriptions,
                canDeletePrescriptions
            )
        )
    }

    /**
     * Converts the current rows, together with oldPrescriptionModelList, into prescription models.
     * Before any value is posted, an empty row list is passed.
     */
    fun getPrescriptionModelList(oldPrescriptionModelList: List<PrescriptionModel>): List<PrescriptionModel> {
        return prescriptionItemModelConverter.convert(
            prescriptionItemModelViewState.value ?: emptyList(),
            oldPrescriptionModelList
        )
    }

    private fun getPrescriptionItemModelList(): List<PrescriptionItemModel> {
        return prescriptionItemModelViewState.value ?: emptyList()
    }

    /**
     * Disposes all three edit use cases when the view model is destroyed, so none of their
     * observers posts afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        addPrescriptionUseCase.dispose()
        removePrescriptionUseCase.dispose()
        setPrescriptionItemUseCase.dispose()
    }
}
