/*
 * Loads one appointment for display, either once through GetAppointmentDetailsUseCase or as a
 * stream through FlowAppointmentDetailsUseCase. Each AppointmentDetails is mapped to an
 * AppointmentDetailsModel and posted on appointmentViewStates. Both paths post the same success
 * state, so stream updates replace whatever the single load showed. The appointmentDetails
 * property reads the last success back out for callers that need the model synchronously. The
 * stream is stopped by disposeAppointmentDetails or in onCleared.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.getOrNull
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

import org.apache.log4j.Logger

class AppointmentDetailsViewModel @Inject constructor(
        private val getAppointmentDetailsUseCase: GetAppointmentDetailsUseCase,
        private val flowAppointmentDetailsUseCase: FlowAppointmentDetailsUseCase,
        private val appointmentDetailsMapper: AppointmentDetailsMapper
) : ViewModel() {

    private val logger: Logger = FemiLogger.getLogger(AppointmentDetailsViewModel::class.java)
    val appointmentViewStates = MutableLiveData<DetailsViewState>()

    fun loadAppointment(appointmentId: String) {
        val appointmentObserver = object : BaseSingleObserver<AppointmentDetails>() {
            override fun onSuccess(data: AppointmentDetails) {
                appointmentViewStates.postValue(DetailsViewState.DetailsLoadSuccessViewState(appointmentDetailsMapper.map(data)))
            }

            // Single-load failures surface as NoInternetError for NetworkUnavailableException and
            // as DetailsError otherwise.
            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    appointmentViewStates.postValue(DetailsViewState.NoInternetError())
                } else {
                    appointmentViewStates.postValue(DetailsViewState.DetailsError())
                }
            }
        }
        getAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    fun flowAppointmentDetails(appointmentId: String) {
        val appointmentObserver = object : BaseFlowableSubscriber<Optional<AppointmentDetails>>() {
            override fun onNext(data: Optional<AppointmentDetails>) {
                data.getOrNull()?.apply {
                    appointmentViewStates.postValue(DetailsViewState.DetailsLoadSuccessViewState(appointmentDetailsMapper.map(this)))
                }
            }

            // Stream errors are only logged; no state is posted, so observers keep the last
            // success or error state.
            override fun onError(error: Throwable) {
                logger.error("Error getting appointment details", error)
            }
        }
        // Disposing first stops a repeated call from leaving the earlier stream running next to
        // the new one.
        flowAppointmentDetailsUseCase.dispose()
        flowAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    fun disposeAppointmentDetails() {
        flowAppointmentDetailsUseCase.dispose()
    }

    /**
     * Returns the model only when the current LiveData value is a success state. It returns null
     * before any result, after an error state, or while a postValue is still pending, because
     * value reflects only what has reached the main thread.
     */
    val appointmentDetails: AppointmentDetailsModel? get() {
        (appointmentViewStates.value as? DetailsViewState.DetailsLoadSuccessViewState)?.apply {
            return appointmentDetailsModel
        }
        return null
    }

    sealed class DetailsViewState {

        class DetailsLoadSuccessViewState(val appointmentDetailsModel: AppointmentDetailsModel) : DetailsViewState()

        class NoInternetError : DetailsViewState()

        class DetailsError : DetailsViewState()
    }

    override fun onCleared() {
        flowAppointmentDetailsUseCase.dispose()
        super.onCleared()
    }

}
