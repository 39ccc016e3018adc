/*
 * Asks a use case for an appointment's status and publishes the result to observers as a view
 * state. getAppointmentStatus builds a single-result observer that posts a DataLoadedViewState on
 * success and only logs on failure. On failure nothing is posted, so observers keep the last state
 * they received.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentStatusUseCase
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class ParentAppointmentDetailsViewModel @Inject
constructor(private val getAppointmentStatusUseCase: GetAppointmentStatusUseCase) :
    BaseViewModel() {

    private val logger = FemiLogger.getLogger(ParentAppointmentDetailsViewModel::class.java)
    val appointmentStatusViewStates: MutableLiveData<AppointmentStatusViewState> =
        MutableLiveData()

    // Has one case so far, which carries the status number the use case returned.
    sealed class AppointmentStatusViewState {
        class DataLoadedViewState(val appointmentStatus: Int) : AppointmentStatusViewState()
    }

    fun getAppointmentStatus(appointmentId: String) {
        val appointmentDetailsObserver = object : BaseSingleObserver<Int>() {
            override fun onSuccess(data: Int) {
                // postValue lets the result come from any thread; LiveData delivers it to
                // observers on the main thread.
                appointmentStatusViewStates.postValue(
                    AppointmentStatusViewState.DataLoadedViewState(
                        data
                    )
                )
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }
        // The use case runs the request and reports to the observer, so this call returns before
        // any state is posted.
        getAppointmentStatusUseCase.execute(appointmentDetailsObserver, appointmentId)
    }
}
