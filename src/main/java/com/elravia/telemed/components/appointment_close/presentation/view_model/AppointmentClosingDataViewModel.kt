/*
 * Streams an appointment's closing data from a flowable use case into closingDataViewState for the
 * screen to observe. flowCloseCancelData disposes any earlier subscription before starting a new
 * one, and onCleared disposes the stream when the view model goes away. Each emitted
 * AppointmentClosingData is wrapped in ClosingDataViewState.Data before posting, so observers
 * always receive the latest emission.
 */
package com.elravia.telemed.components.appointment_close.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_close.domain.interactor.FlowAppointmentClosingDataUseCase
import com.elravia.telemed.components.appointment_close.domain.model.AppointmentClosingData
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class AppointmentClosingDataViewModel @Inject internal constructor(private val flowAppointmentClosingDataUseCase: FlowAppointmentClosingDataUseCase) : BaseViewModel() {
    private val logger: Logger = FemiLogger.getLogger(AppointmentClosingDataViewModel::class.java)

    val loadingViewState = MutableLiveData<BaseViewModel.LoadingViewState>()
    abstract class CloseViewState private constructor() {
        class Pending(val appointmentId: String, val allowedReasons: List<Int>) : CloseViewState()

    }


    val pendingCloseViewState = SingleLiveEvent<CloseViewState>()
    abstract class ClosingDataViewState private constructor() {
        class Data(val appointmentClosingData: AppointmentClosingData) : ClosingDataViewState()
    }

    val closingDataViewState = MutableLiveData<ClosingDataViewState>()

    fun flowCloseCancelData(appointmentId: String) {
        // Disposing first drops the subscription from an earlier call, so calling again for
        // another appointment never leaves two streams posting into closingDataViewState.
        flowAppointmentClosingDataUseCase.dispose()
        flowAppointmentClosingDataUseCase.execute(object : BaseFlowableSubscriber<AppointmentClosingData>() {
            override fun onNext(data: AppointmentClosingData) {
                closingDataViewState.postValue(ClosingDataViewState.Data(data))
            }

            // Errors are only logged: the view state keeps its last Data, and no loading or error
            // state is posted.
            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, FlowAppointmentClosingDataUseCase.Params.buildParams(appointmentId)
        )
    }

    override fun onCleared() {
        super.onCleared()
        flowAppointmentClosingDataUseCase.dispose()
    }

}
