/*
 * Turns appointment details into separate view states for the participant, provider, regarding,
 * schedule, service and appointment-id sections, and publishes all of them on the single
 * subjectsViewStates stream. Three flow methods share one streaming use case and three load
 * methods share one single-shot use case. Each method builds its own observer, converts the
 * received AppointmentDetails with the matching converter and wraps the result in a ViewState
 * subclass. Failures from any method become NoInternetError or UnexpectedError on the same stream,
 * so observers must tell the sections apart by ViewState type. onCleared stops both use cases and
 * drops any pending main-thread posts.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import android.os.Handler
import android.os.Looper
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentIdDetails
import com.elravia.telemed.components.appointment_details.domain.model.ParticipantDetails
import com.elravia.telemed.components.appointment_details.domain.model.RegardingDetails
import com.elravia.telemed.components.appointment_details.domain.model.ScheduleDetails
import com.elravia.telemed.components.appointment_details.domain.model.ServiceDetails
import com.elravia.telemed.components.appointment_details.presentation.converter.AppointmentIdDetailsApiModelConverter
import com.elravia.telemed.components.appointment_details.presentation.converter.ParticipantDetailsConverter
import com.elravia.telemed.components.appointment_details.presentation.converter.RegardingDetailsConverter
import com.elravia.telemed.components.appointment_details.presentation.converter.ScheduleDetailsConverter
import com.elravia.telemed.components.appointment_details.presentation.converter.ServiceDetailsConverter
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.getOrNull
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException

import javax.inject.Inject

class AppointmentDetailSubjectsViewModel @Inject constructor(
        private val participantDetailsConverter: ParticipantDetailsConverter,
        private val regardingDetailsConverter: RegardingDetailsConverter,
        private val scheduleDetailsConverter: ScheduleDetailsConverter,
        private val serviceDetailsConverter: ServiceDetailsConverter,
        private val appointmentIdDetailsConverter: AppointmentIdDetailsApiModelConverter,
        private val getAppointmentDetailsUseCase: GetAppointmentDetailsUseCase,
        private val flowAppointmentDetailsUseCase: FlowAppointmentDetailsUseCase
) : BaseViewModel() {

    /**
     * Every method below posts to the main thread, so results from background callbacks reach
     * observers on the main thread.
     */
    val subjectsViewStates = SingleLiveEvent<ViewState>()

    /**
     * Handler bound to the main looper; postState uses it so load results are set with setValue on
     * the main thread, and onCleared empties its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Queues each state as its own main-thread message, so states posted back to back are all
     * delivered in order, whereas LiveData.postValue keeps only the latest pending value.
     */
    private fun postState(state: ViewState) {
        mainHandler.post { subjectsViewStates.value = state }
    }

    /**
     * Streams participant details; the converter input pairs userId with each emitted appointment.
     */
    fun flowParticipantDetails(userId: String, appointmentId: String) {
        val appointmentObserver = object : BaseFlowableSubscriber<Optional<AppointmentDetails>>() {
            override fun onNext(data: Optional<AppointmentDetails>) {
                // An empty Optional is skipped, so an emission with no appointment posts nothing
                // and the previous state stays.
                data.getOrNull()?.apply {
                    subjectsViewStates.postValue(ViewState.LoadParticipantViewState(participantDetailsConverter.convert(ParticipantDetailsConverter.Input(userId, this))))
                }
            }

            // Errors become field-less states: NetworkUnavailableException maps to
            // NoInternetError, and anything else maps to UnexpectedError.
            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    subjectsViewStates.postValue(ViewState.NoInternetError())
                } else {
                    subjectsViewStates.postValue(ViewState.UnexpectedError())
                }
            }

        }
        // All three flow methods share flowAppointmentDetailsUseCase and call dispose before
        // execute, so starting any flow disposes what the previous flow call started, whichever
        // section that call was for.
        flowAppointmentDetailsUseCase.dispose()
        flowAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    /**
     * Streams the appointment unconverted: LoadProviderViewState carries the raw
     * AppointmentDetails, so the observer picks out the provider fields.
     */
    fun flowProviderDetails(appointmentId: String) {
        val appointmentObserver = object : BaseFlowableSubscriber<Optional<AppointmentDetails>>() {
            override fun onNext(data: Optional<AppointmentDetails>) {
                data.getOrNull()?.apply {
                    subjectsViewStates.postValue(ViewState.LoadProviderViewState(this))
                }
            }

            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    subjectsViewStates.postValue(ViewState.NoInternetError())
                } else {
                    subjectsViewStates.postValue(ViewState.UnexpectedError())
                }
            }

        }
        flowAppointmentDetailsUseCase.dispose()
        flowAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    /**
     * Same pattern as flowParticipantDetails, but with the regarding converter, which also takes
     * userId.
     */
    fun flowRegardingDetails(userId: String, appointmentId: String) {
        val appointmentObserver = object : BaseFlowableSubscriber<Optional<AppointmentDetails>>() {
            override fun onNext(data: Optional<AppointmentDetails>) {
                data.getOrNull()?.apply {
                    subjectsViewStates.postValue(ViewState.LoadRegardingViewState(regardingDetailsConverter.convert(RegardingDetailsConverter.Input(userId, this))))
                }
            }

            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    subjectsViewStates.postValue(ViewState.NoInternetError())
                } else {
                    subjectsViewStates.postValue(ViewState.UnexpectedError())
                }
            }

        }
        flowAppointmentDetailsUseCase.dispose()
        flowAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    /**
     * Fetches the appointment once and posts its schedule section through postState rather than
     * postValue.
     */
    fun loadScheduleDetails(appointmentId: String) {
        val appointmentObserver = object : BaseSingleObserver<AppointmentDetails>() {
            override fun onSuccess(data: AppointmentDetails) {
                postState(ViewState.LoadScheduleViewState(scheduleDetailsConverter.convert(data)))
            }

            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    postState(ViewState.NoInternetError())
                } else {
                    postState(ViewState.UnexpectedError())
                }
            }
        }
        // The single-shot use case is not disposed before execute, so calls from the three load
        // methods are not cancelled here; each posts its own state when it completes.
        getAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    fun loadServiceDetails(appointmentId: String) {
        val appointmentObserver = object : BaseSingleObserver<AppointmentDetails>() {
            override fun onSuccess(data: AppointmentDetails) {
                postState(ViewState.LoadServiceViewState(serviceDetailsConverter.convert(data)))
            }

            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    postState(ViewState.NoInternetError())
                } else {
                    postState(ViewState.UnexpectedError())
                }
            }
        }
        getAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    /**
     * Fetches the appointment once and posts the id section built by the id converter.
     */
    fun loadAppointmentId(appointmentId: String) {
        val appointmentObserver = object : BaseSingleObserver<AppointmentDetails>() {
            override fun onSuccess(data: AppointmentDetails) {
                postState(ViewState.LoadAppointmentIdViewState(appointmentIdDetailsConverter.convert(data)))
            }

            override fun onError(error: Throwable) {
                if (error is NetworkUnavailableException) {
                    postState(ViewState.NoInternetError())
                } else {
                    postState(ViewState.UnexpectedError())
                }
            }

        }
        getAppointmentDetailsUseCase.execute(appointmentObserver, appointmentId)
    }

    /**
     * Disposes both use cases, then removes every pending message from mainHandler (a null token
     * matches all), so no queued postState runnable sets a value after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        getAppointmentDetailsUseCase.dispose()
        flowAppointmentDetailsUseCase.dispose()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Covers every section and error result of this view model; the error states carry no data, so
     * a NoInternetError does not say which section failed.
     */
    sealed class ViewState {
        class UnexpectedError : ViewState()

        class NoInternetError : ViewState()

        class LoadParticipantViewState(val participantDetails: ParticipantDetails) : ViewState()

        class LoadRegardingViewState(val regardingDetails: RegardingDetails) : ViewState()

        class LoadScheduleViewState(val scheduleDetails: ScheduleDetails) : ViewState()

        class LoadServiceViewState(val serviceDetails: ServiceDetails) : ViewState()

        class LoadProviderViewState(val appointmentDetails: AppointmentDetails) : ViewState()

        class LoadAppointmentIdViewState(val appointmentIdDetails: AppointmentIdDetails) : ViewState()
    }

}
