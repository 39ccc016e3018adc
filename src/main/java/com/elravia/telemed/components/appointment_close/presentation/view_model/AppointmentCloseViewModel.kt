/*
 * Closes an appointment with a chosen reason through CloseAppointmentUseCase and turns the result
 * into LiveData events. closeAppointment shows loading and posts Success on completion. On error
 * it maps known domain exceptions to numeric Fail codes on closeViewState, while unknown errors
 * post only a network error through loadingViewState and nothing to closeViewState. Summary and
 * prescription failures are also forwarded to failureNavigationViewState when something observes
 * it, and notifyEnsureDialogIsShown is a separate signal the screen raises itself.
 */
package com.elravia.telemed.components.appointment_close.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.domain.error.AppointmentCloseMissingPermissionException
import com.elravia.telemed.components.appointment_close.domain.error.NoSuccessfulConversationsException
import com.elravia.telemed.components.appointment_close.domain.error.PrescriptionsNotCompletedException
import com.elravia.telemed.components.appointment_close.domain.error.SummaryNotCompletedException
import com.elravia.telemed.components.appointment_close.domain.interactor.CloseAppointmentUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel

import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

class AppointmentCloseViewModel @Inject internal constructor(private val closeAppointmentUseCase: CloseAppointmentUseCase) : BaseViewModel() {
    val loadingViewState = MutableLiveData<BaseViewModel.LoadingViewState>()
    abstract class CloseViewState private constructor() {
        class Success : CloseViewState()
        // reason: 0 no successful conversations, 1 summary not completed,
        // 2 prescriptions not completed, 3 missing permission
        class Fail(val reason: Int) : CloseViewState()
    }

    val closeViewState = SingleLiveEvent<CloseViewState>()
    val ensureDialogEventViewState = SingleLiveEvent<Any>()
    /**
     * Both arguments go straight into the use case params, and reason is not checked here.
     */
    fun closeAppointment(appointmentId: String, reason: Int) {
        loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(true))
        closeAppointmentUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                closeViewState.postValue(CloseViewState.Success())
            }

            override fun onError(throwable: Throwable) {
                // Each known exception maps to the fixed Fail code listed on Fail. The loading
                // state is cleared first, and the fallback branch then replaces it with an error.
                loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowLoading(false))
                when (throwable) {
                    is AppointmentCloseMissingPermissionException -> {
                        closeViewState.postValue(CloseViewState.Fail(3))
                    }
                    is SummaryNotCompletedException -> {
                        val fail = CloseViewState.Fail(1)
                        closeViewState.postValue(fail)
                        // The navigation copy is posted only while an observer is active, so a
                        // screen that subscribes later does not receive this Fail and navigate on
                        // it; closeViewState gets the failure either way.
                        if (failureNavigationViewState.hasActiveObservers()) {
                            failureNavigationViewState.postValue(fail)
                        }
                    }
                    is PrescriptionsNotCompletedException -> {
                        val fail = CloseViewState.Fail(2)
                        closeViewState.postValue(fail)
                        if (failureNavigationViewState.hasActiveObservers()) {
                            failureNavigationViewState.postValue(fail)
                        }
                    }
                    is NoSuccessfulConversationsException -> {
                        closeViewState.postValue(CloseViewState.Fail(0))
                    }
                    else -> {
                        // Both resource arguments are the same no-internet string, so any
                        // unrecognized error, not only a network one, is shown as a connectivity
                        // message.
                        loadingViewState.postValue(BaseViewModel.LoadingViewState.ShowError(R.string.error_NoInternet_snackbar, R.string.error_NoInternet_snackbar))
                    }
                }


            }
        }, CloseAppointmentUseCase.Params.buildParams(appointmentId, reason))
    }

    fun notifyEnsureDialogIsShown() {
        // Without an active observer the event is not raised, so the signal reaches only a screen
        // that is already listening.
        if (ensureDialogEventViewState.hasActiveObservers()) {
            ensureDialogEventViewState.call()
        }
    }

    /**
     * This is a plain MutableLiveData, so a posted Fail remains its current value until something
     * replaces it.
     */
    val failureNavigationViewState = MutableLiveData<CloseViewState>()

}
