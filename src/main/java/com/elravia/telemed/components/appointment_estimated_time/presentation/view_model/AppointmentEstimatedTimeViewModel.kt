/*
 * Turns two use-case streams into view states: a list of appointment estimates from the web
 * socket, and a list of per-tick remaining minutes. Each stream is started by its own method. Each
 * result is mapped to presentation models and posted as Success, or as Error on failure. Both use
 * cases are disposed together in clearInner, which onCleared also calls.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowAppointmentsEstimatedTimeWebSocketUseCase
import com.elravia.telemed.components.appointment_estimated_time.domain.interactor.FlowEstimatedTimesTickUseCase
import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.components.appointment_estimated_time.domain.model.EstimateTickData
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.AppointmentEstimatedTimeModelMapper
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.EstimateTickDataModelMapper
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class AppointmentEstimatedTimeViewModel @Inject constructor(
        private val flowEstimatedTimesTickUseCase: FlowEstimatedTimesTickUseCase,
        private val flowAppointmentsEstimatedTimeWebSocketUseCase: FlowAppointmentsEstimatedTimeWebSocketUseCase,
        private val appointmentEstimatedTimeModelMapper: AppointmentEstimatedTimeModelMapper,
        private val estimateTickDataModelMapper: EstimateTickDataModelMapper
) : ViewModel() {

    private val logger = FemiLogger.getLogger(AppointmentEstimatedTimeViewModel::class.java)

    val appointmentsEstimatedTimeViewState = SingleLiveEvent2<AppointmentsEstimatedTimeViewState>()
    /**
     * Plain MutableLiveData keeps the latest tick result, so an observer that subscribes later
     * still receives it.
     */
    val tickEstimatedTimesViewState = MutableLiveData<EstimatesTickDataViewState>()

    /**
     * Every emitted list replaces the whole state with a new Success built from the mapped list.
     * Unit is passed because the use case takes no real parameter here.
     */
    fun flowAppointmentsEstimatedTimeWebSocket() {
        flowAppointmentsEstimatedTimeWebSocketUseCase.execute(object :
                BaseFlowableSubscriber<List<AppointmentEstimatedTime>>() {
            override fun onNext(data: List<AppointmentEstimatedTime>) {
                logger.debug("flow estimated time for appts")
                val appointmentsEstimatedTimeModel = appointmentEstimatedTimeModelMapper.map(data)
                // postValue is used instead of setValue because subscriber callbacks may arrive
                // off the main thread. Several posts made before the main thread runs collapse to
                // the last one.
                appointmentsEstimatedTimeViewState.postValue(
                    AppointmentsEstimatedTimeViewState.Success(
                        appointmentsEstimatedTimeModel
                    )
                )
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
                // Only the message is logged, and the Error state carries no detail, so observers
                // cannot tell causes apart.
                appointmentsEstimatedTimeViewState.postValue(AppointmentsEstimatedTimeViewState.Error())
            }
        }, Unit)
    }

    fun tickEstimatedTimes() {
        // Disposing before execute makes a repeated call restart the tick stream rather than run
        // it alongside the previous one.
        flowEstimatedTimesTickUseCase.dispose()
        flowEstimatedTimesTickUseCase.execute(object :
                BaseFlowableSubscriber<List<EstimateTickData>>() {
            override fun onNext(data: List<EstimateTickData>) {
                val estimateTickDataListModel = estimateTickDataModelMapper.map(data)
                tickEstimatedTimesViewState.postValue(
                        EstimatesTickDataViewState.Success(
                                estimateTickDataListModel
                        )
                )
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
                tickEstimatedTimesViewState.postValue(EstimatesTickDataViewState.Error())
            }
        }, Unit)
    }

    /**
     * This is public so a caller can stop both streams before the ViewModel itself is cleared.
     */
    fun clearInner() {
        flowEstimatedTimesTickUseCase.dispose()
        flowAppointmentsEstimatedTimeWebSocketUseCase.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        clearInner()
    }
}
