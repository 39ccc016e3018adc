/*
 * Cancels an appointment through CancelAppointmentUseCase and reports progress and outcome as
 * LiveData for a screen to observe. cancelAppointment shows loading, and the observer's completion
 * or error callback then clears it and posts the result. Success goes to cancelViewState, while
 * failures go to the separate errorsViewState, so a screen must observe both to see every outcome.
 */
package com.elravia.telemed.components.appointment_close.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_close.domain.error.AppointmentNonCancellableException
import com.elravia.telemed.components.appointment_close.domain.interactor.CancelAppointmentUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class AppointmentCancelViewModel @Inject internal constructor(private val cancelAppointmentUseCase: CancelAppointmentUseCase) : ViewModel() {
    val loadingViewState = MutableLiveData<BaseViewModel.LoadingViewState>()
    val cancelViewState = SingleLiveEvent<CancelViewState>()
    /**
     * The private constructor lets only the nested classes below extend CancelViewState, so
     * observers match on a closed set of three states.
     */
    abstract class CancelViewState private constructor() {
        class SuccessViewState : CancelViewState()
        class Error(val error: Throwable) : CancelViewState()
        class AppointmentNoncancellableViewState : CancelViewState()
    }

    val errorsViewState = SingleLiveEvent<CancelViewState>()
    fun cancelAppointment(appointmentId: String) {
        loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(true))
        cancelAppointmentUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                cancelViewState.postValue(CancelViewState.SuccessViewState())
            }

            override fun onError(error: Throwable) {
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                // A non-cancellable appointment gets its own state with no throwable attached,
                // while every other failure is wrapped in Error so the screen can inspect it.
                if (error is AppointmentNonCancellableException) {
                    errorsViewState.postValue(CancelViewState.AppointmentNoncancellableViewState())
                } else {
                    errorsViewState.postValue(CancelViewState.Error(error))
                }
            }
        }, appointmentId)
    }
}
