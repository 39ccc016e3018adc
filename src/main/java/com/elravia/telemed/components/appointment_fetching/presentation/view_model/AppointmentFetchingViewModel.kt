/*
 * Connects the appointment-fetching use cases to the UI: each public method starts one use case
 * with an anonymous observer or subscriber, and its callbacks turn results into sealed view-state
 * objects posted on the LiveData fields. The fetch and unfetch calls post a processing state
 * first, then success or an error; keepFetchingAppointment posts only success or error. The
 * streaming calls (timeout flow, fetched-appointment flow and ticker) post each emitted item. The
 * only mutable field is the pair holding the timeout subscription and its appointment id:
 * flowAppointmentFetchingTimeOut replaces it, isFlowingAppointmentFetchingTimeOut reads it and
 * disposeAppointmentFetchingTimeOut clears it. onCleared disposes every injected use case.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchEnforcedAppointmentUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FetchUnenforcedAppointmentUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowAppointmentFetchingTimedOutUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowFetchingAppointmentUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.FlowStillTakingAppointmentTickerUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.KeepFetchingAppointmentUseCase
import com.elravia.telemed.components.appointment_fetching.domain.interactor.UnfetchAppointmentUseCase
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

class AppointmentFetchingViewModel @Inject constructor(
    private val fetchUnenforcedAppointmentUseCase: FetchUnenforcedAppointmentUseCase,
    private val fetchEnforcedAppointmentUseCase: FetchEnforcedAppointmentUseCase,
    private val unfetchAppointmentUseCase: UnfetchAppointmentUseCase,
    private val flowAppointmentFetchingTimedOutUseCase: FlowAppointmentFetchingTimedOutUseCase,
    private val keepFetchingAppointmentUseCase: KeepFetchingAppointmentUseCase,
    private val flowFetchingAppointmentUseCase: FlowFetchingAppointmentUseCase,
    private val flowStillTakingAppointmentTickerUseCase: FlowStillTakingAppointmentTickerUseCase
) : ViewModel() {

    private val logger: Logger = FemiLogger.getLogger(AppointmentFetchingViewModel::class.java)

    /**
     * Both fetch methods post to this one field: Processing, then Success, Error or NotFoundError,
     * so an observer cannot tell which fetch produced a given state.
     */
    val apptFetchViewState = SingleLiveEvent<FetchAppointmentViewState>()
    val unfetchViewStates = SingleLiveEvent<UnfetchAppointmentViewState>()
    /**
     * Carries each String emitted by the timeout flow unchanged.
     */
    val appointmentFetchingTimedOutViewStates = SingleLiveEvent<String>()

    val keepFetchingViewStates = SingleLiveEvent<KeepFetchingAppointmentViewState>()
    val fetchedAppointmentViewStates = SingleLiveEvent<FetchedAppointmentViewState>()

    val pendingAppointmentViewState = SingleLiveEvent<PendingAppointmentViewState>()

    val stillTakingAppointmentDismissViewState = SingleLiveEvent<Unit>()

    /**
     * Unlike the other fields, this is a plain MutableLiveData, which keeps the latest tick value
     * for observers that attach later.
     */
    val stillTakingAppointmentTickerViewState = MutableLiveData<Long>()

    /**
     * Subscription of the current timeout flow paired with the appointment id it watches; null
     * before any flow is started and after disposeAppointmentFetchingTimeOut.
     */
    private var flowAppointmentFetchingTimedOutDisposableToAppointmentId: Pair<Disposable, String>? =
        null

    /**
     * Only posts the id for observers; no fetch is started here.
     */
    fun setPendingAppointment(appointmentId: String) {
        pendingAppointmentViewState.postValue(PendingAppointmentViewState.AppointmentToFetch(appointmentId))
    }

    fun removePendingAppointment() {
        pendingAppointmentViewState.postValue(PendingAppointmentViewState.NoPendingAppointment())
    }

    fun fetchUnenforcedAppointment(appointmentId: String) {
        // Processing is posted before execute so that observers see it ahead of any success or
        // error state.
        apptFetchViewState.postValue(FetchAppointmentViewState.FetchAppointmentProcessing())
        fetchUnenforcedAppointmentUseCase.execute(object : BaseSingleObserver<String>() {
            override fun onError(error: Throwable) {
                logger.error(error.message)
                apptFetchViewState.postValue(FetchAppointmentViewState.FetchAppointmentError())
            }

            override fun onSuccess(data: String) {
                logger.debug("$data appointment fetched")
                apptFetchViewState.postValue(FetchAppointmentViewState.FetchAppointmentSuccess())
            }

        }, FetchUnenforcedAppointmentUseCase.Params.fetchUnenforcedAppt(appointmentId))
    }

    fun fetchEnforcedAppointment() {
        apptFetchViewState.postValue(FetchAppointmentViewState.FetchAppointmentProcessing())
        fetchEnforcedAppointmentUseCase.execute(object : BaseSingleObserver<String>() {
            override fun onSuccess(data: String) {
                logger.debug("$data enforced appointment fetched")
                apptFetchViewState.postValue(FetchAppointmentViewState.FetchAppointmentSuccess())
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
                // Only an ApiException whose errorCode equals ERROR_APPOINTMENT_NOT_FOUND_TO_FETCH
                // maps to NotFoundError; any other ApiException, and any other Throwable, maps to
                // the generic error.
                val state = when (error) {
                    is ApiException -> {
                        // API error code 916 means the appointment was not found
                        if (error.errorCode == ErrorCodes.ERROR_APPOINTMENT_NOT_FOUND_TO_FETCH) {
                            FetchAppointmentViewState.FetchAppointmentNotFoundError()
                        } else {
                            FetchAppointmentViewState.FetchAppointmentError()
                        }
                    }
                    else -> FetchAppointmentViewState.FetchAppointmentError()
                }
                apptFetchViewState.postValue(state)
            }

        }, Unit)
    }

    fun unfetchAppointment(appointmentId: String) {
        // Processing is posted before the call, as in the fetch methods.
        unfetchViewStates.postValue(UnfetchAppointmentViewState.UnfetchAppointmentProcessing())
        unfetchAppointmentUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                unfetchViewStates.postValue(UnfetchAppointmentViewState.UnfetchAppointmentSuccess())
            }

            override fun onError(error: Throwable) {
                unfetchViewStates.postValue(UnfetchAppointmentViewState.UnfetchAppointmentError())
                logger.error(error.message)
            }

        }, UnfetchAppointmentUseCase.Params.unfetchAppointment(appointmentId))
    }

    fun flowAppointmentFetchingTimeOut(appointmentId: String) {
        // Disposing first means at most one timeout subscription is tracked: starting the flow for
        // id B drops the earlier one for id A.
        disposeAppointmentFetchingTimeOut()
        // execute returns the Disposable, and `to` pairs it with the id so
        // isFlowingAppointmentFetchingTimeOut can match both later.
        flowAppointmentFetchingTimedOutDisposableToAppointmentId =
            flowAppointmentFetchingTimedOutUseCase.execute(
                object : BaseFlowableSubscriber<String>() {
                    override fun onNext(data: String) {
                        appointmentFetchingTimedOutViewStates.postValue(data)
                    }

                    override fun onError(error: Throwable) {
                        logger.error(error.message)
                    }

                },
                FlowAppointmentFetchingTimedOutUseCase.Params.flowFetchingTimedOut(appointmentId)
            ) to appointmentId
    }

    /**
     * True only when a subscription is stored, not yet disposed, and tracks the same id. For
     * example, with an active flow stored for "A", asking for "A" gives true and asking for "B"
     * gives false; after disposeAppointmentFetchingTimeOut both give false.
     */
    fun isFlowingAppointmentFetchingTimeOut(appointmentIdArg: String): Boolean {
        flowAppointmentFetchingTimedOutDisposableToAppointmentId?.let {
            return !it.first.isDisposed && appointmentIdArg == it.second
        }
        return false
    }

    fun disposeAppointmentFetchingTimeOut() {
        flowAppointmentFetchingTimedOutDisposableToAppointmentId?.first?.dispose()
        flowAppointmentFetchingTimedOutDisposableToAppointmentId = null
        // The use case itself is disposed as well as the stored subscription.
        flowAppointmentFetchingTimedOutUseCase.dispose()
    }

    /**
     * Each tick value goes to the ticker LiveData, and completion of the stream posts Unit to the
     * dismiss event.
     */
    fun flowStillTakingAppointmentTicker(ttl: Long) {
        // Started through the use case's invoke operator rather than execute.
        flowStillTakingAppointmentTickerUseCase(object : BaseFlowableSubscriber<Long>() {
            override fun onNext(data: Long) {
                stillTakingAppointmentTickerViewState.postValue(data)
            }

            override fun onComplete() {
                stillTakingAppointmentDismissViewState.postValue(Unit)
            }
        }, FlowStillTakingAppointmentTickerUseCase.Params.startTick(ttl))
    }

    /**
     * Only disposes the ticker use case; nothing is posted here.
     */
    fun stopTicking() {
        flowStillTakingAppointmentTickerUseCase.dispose()
    }

    fun flowFetchingAppointment() {
        // dispose is called on the use case before each new execute, so every call to this method
        // starts with a fresh subscription request.
        flowFetchingAppointmentUseCase.dispose()
        flowFetchingAppointmentUseCase.execute(object : BaseFlowableSubscriber<Optional<Appointment>>() {

            override fun onNext(data: Optional<Appointment>) {
                // An empty Optional is posted as NoFetchedAppointment rather than ignored, so
                // observers also learn when no appointment is fetched.
                if (data.isPresent) {
                    val fetchedAppointment = data.get()
                    fetchedAppointmentViewStates.postValue(FetchedAppointmentViewState.FetchedAppointment(fetchedAppointment))
                } else {
                    fetchedAppointmentViewStates.postValue(FetchedAppointmentViewState.NoFetchedAppointment())
                }
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
            }
        }, Unit)
    }

    fun keepFetchingAppointment(appointmentId: String) {
        // Unlike fetch and unfetch, no processing state is posted before the call.
        keepFetchingAppointmentUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                keepFetchingViewStates.postValue(KeepFetchingAppointmentViewState.KeepFetchingAppointmentSuccess())
            }

            override fun onError(error: Throwable) {
                keepFetchingViewStates.postValue(KeepFetchingAppointmentViewState.KeepFetchingAppointmentError())
                logger.error(error.message)
            }

        }, KeepFetchingAppointmentUseCase.Params.keepFetchingAppointment(appointmentId))
    }

    /**
     * Disposes all seven injected use cases when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        fetchUnenforcedAppointmentUseCase.dispose()
        fetchEnforcedAppointmentUseCase.dispose()
        unfetchAppointmentUseCase.dispose()
        flowAppointmentFetchingTimedOutUseCase.dispose()
        flowStillTakingAppointmentTickerUseCase.dispose()
        flowFetchingAppointmentUseCase.dispose()
        keepFetchingAppointmentUseCase.dispose()
    }
}
