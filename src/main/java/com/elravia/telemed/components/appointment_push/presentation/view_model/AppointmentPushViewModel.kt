/*
 * Loads one appointment by id and reports progress as one-shot view states: Loading first, then
 * Success carrying the appointment, or Error.
 */
package com.elravia.telemed.components.appointment_push.presentation.view_model

import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentByIdUseCase
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class AppointmentPushViewModel @Inject constructor(
        private val getAppointmentByIdUseCase: GetAppointmentByIdUseCase
) : BaseViewModel() {

    private val logger = FemiLogger.getLogger(AppointmentPushViewModel::class.java)
    val getAppointmentViewStates = SingleLiveEvent<GetAppointmentViewState>()

    fun loadAppointmentById(appointmentId: String) {
        // postValue lets this and the callbacks run off the main thread; LiveData keeps only the
        // latest of several quick posts, so an observer may skip Loading.
        getAppointmentViewStates.postValue(GetAppointmentViewState.GetAppointmentLoading())
        val observer = object : BaseSingleObserver<Appointment>() {
            override fun onSuccess(data: Appointment) {
                getAppointmentViewStates.postValue(GetAppointmentViewState.GetAppointmentSuccess(data))
            }

            override fun onError(error: Throwable) {
                getAppointmentViewStates.postValue(GetAppointmentViewState.GetAppointmentError())
            }
        }
        // If subscriptions is null, the safe call skips evaluating its argument, so the use case
        // never runs and only Loading is posted.
        subscriptions?.add(getAppointmentByIdUseCase.execute(observer, appointmentId))
    }
}
