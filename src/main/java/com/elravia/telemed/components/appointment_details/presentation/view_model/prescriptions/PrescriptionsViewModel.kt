/*
 * Links the prescriptions screen to the appointment's prescription use cases. flowPrescriptions
 * subscribes to a stream of domain prescriptions for one appointment, maps each emission to
 * presentation models and posts it as DataViewState.Data. getPrescriptionModelList reads that
 * state back. Creation is handed to a scheduled worker, while update and delete run their use
 * cases directly and only log failures. Only the flow use case is disposed, both before a new
 * subscription and in onCleared.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper
import com.elravia.telemed.components.appointment_details.presentation.model.prescriptions.PrescriptionModel
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.CreatePrescriptionUseCase
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.DeletePrescriptionUseCase
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.FlowPrescriptionsUseCase
import com.elravia.telemed.components.appointments.domain.interactor.prescriptions.UpdatePrescriptionUseCase
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.worker.CreatePrescriptionWorker
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

class PrescriptionsViewModel @Inject constructor(
    private val prescriptionMapper: PrescriptionMapper,
    private val flowPrescriptionsUseCase: FlowPrescriptionsUseCase,
    private val createPrescriptionUseCase: CreatePrescriptionUseCase,
    private val updatePrescriptionUseCase: UpdatePrescriptionUseCase,
    private val deletePrescriptionUseCase: DeletePrescriptionUseCase
) : ViewModel() {
    private val logger = FemiLogger.getLogger(PrescriptionsViewModel::class.java)

    /**
     * Only DataViewState.Data values are posted here, one for each stream emission.
     */
    val prescriptionsListViewState = MutableLiveData<DataViewState<List<PrescriptionModel>>>()

    fun flowPrescriptions(appointmentId: String) {
        // Disposes the earlier subscription before starting a new one, so a repeated call does not
        // add a second observer on this use case.
        flowPrescriptionsUseCase.dispose()
        flowPrescriptionsUseCase.execute(
            object : BaseFlowableSubscriber<List<Prescription>>() {
                override fun onNext(data: List<Prescription>) {
                    // Each emission is mapped in full and replaces the previous list.
                    val prescriptionModels = prescriptionMapper.map(data)
                    prescriptionsListViewState.postValue(DataViewState.Data(prescriptionModels))
                }

                override fun onError(error: Throwable) {
                    // Errors are logged and nothing is posted, so the last list stays visible.
                    logger.error("Error getting prescriptions", error)
                }
            },
            FlowPrescriptionsUseCase.Params.flow(appointmentId)
        )
    }

    fun createPrescriptions(appointmentId: String, prescriptionModels: List<PrescriptionModel>) {
        // Models are mapped back to domain prescriptions before they are handed to the worker.
        val prescriptions = prescriptionMapper.reverse(prescriptionModels)
        // The work is scheduled rather than executed here. Its outcome is not observed, and the
        // view state is not touched.
        CreatePrescriptionWorker.schedule(appointmentId, prescriptions)
    }

    fun updatePrescription(appointmentId: String, prescriptionModel: PrescriptionModel) {
        // This use case is not disposed before execute, unlike the flow. onComplete is empty, so
        // the state here changes only through flowPrescriptions emissions.
        updatePrescriptionUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onError(error: Throwable) {
                    logger.error(error.toString())
                }

                override fun onComplete() {}
            },
            UpdatePrescriptionUseCase.Params.update(
                appointmentId,
                prescriptionMapper.reverse(prescriptionModel)
            )
        )
    }

    fun deletePrescription(appointmentId: String, prescriptionId: Int) {
        // Like the update, a failure is only logged and completion changes no state.
        deletePrescriptionUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onError(error: Throwable) {
                    logger.error(error.toString())
                }

                override fun onComplete() {}
            },
            DeletePrescriptionUseCase.Params.delete(appointmentId, prescriptionId)
        )
    }

    fun getPrescriptionModelList(): List<PrescriptionModel> {
        // The cast is unchecked because the generic type is erased at runtime. Null or any state
        // other than Data gives an empty list, and so does Data holding null.
        return when (val viewState = prescriptionsListViewState.value) {
            is DataViewState.Data<*> -> (viewState as DataViewState.Data<List<PrescriptionModel>>).data ?: emptyList()
            else -> emptyList()
        }
    }

    override fun onCleared() {
        // Disposes the stream subscription before the base cleanup. The create, update and delete
        // use cases are not disposed here.
        flowPrescriptionsUseCase.dispose()
        super.onCleared()
    }
}
