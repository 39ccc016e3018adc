/*
 * Loads the appointment count for one list type at a time as a single result and publishes it in
 * that type's LiveData. loadAppointmentCountByType picks one of three private loaders by the exact
 * strings UNENFORCED, ENFORCED or ARCHIVE. Each loader ends its earlier request for that type,
 * runs the one-shot count use case with the same string, and posts either the result or 0 on
 * failure. Each call yields at most one value, so a fresher count needs another call. The class is
 * marked with Deprecated, so its uses are flagged as deprecated.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentCountUseCase
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

@Deprecated(message = "Not use this view model!!!!!!!")
class AppointmentCountViewModel2 @Inject constructor(
    private val getAppointmentCountUseCase: GetAppointmentCountUseCase
) : BaseViewModel() {
    private val logger: Logger = FemiLogger.getLogger(AppointmentCountViewModel2::class.java)

    /**
     * Handle of each type's pending request. Disposing it on a new call stops a slower earlier
     * reply from overwriting a newer one.
     */
    private var unenforcedAppointmentCountDisposable: Disposable? = null
    private var enforcedOngoingAppointmentCountDisposable: Disposable? = null
    private var archiveAppointmentCountDisposable: Disposable? = null

    val unenforcedAppointmentCountViewState = MutableLiveData<Int>()
    val enforcedAppointmentCountViewState = MutableLiveData<Int>()
    val archiveAppointmentCountViewState = MutableLiveData<Int>()

    /**
     * Unknown strings throw IllegalStateException rather than being ignored.
     */
    fun loadAppointmentCountByType(listType: String) {
        when (listType) {
            "UNENFORCED" -> loadUnenforcedAppointmentCount()
            "ENFORCED" -> loadEnforcedOngoingAppointmentCount()
            "ARCHIVE" -> loadArchiveAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    private fun loadUnenforcedAppointmentCount() {
        unenforcedAppointmentCountDisposable?.dispose()
        unenforcedAppointmentCountDisposable = getAppointmentCountUseCase.execute(
            object : BaseSingleObserver<Int>() {
                // onSuccess arrives at most once per request, so this LiveData changes once per
                // call.
                override fun onSuccess(data: Int) {
                    unenforcedAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while loadUnenforcedAppointmentCount", error)
                    // On failure the count falls back to 0, so observers still receive a value.
                    // For example, a failed load replaces a shown count of 5 with 0 rather than
                    // leaving 5.
                    unenforcedAppointmentCountViewState.postValue(0)
                }
            }, GetAppointmentCountUseCase.Params.load("UNENFORCED")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    /**
     * ENFORCED requests go through this loader. Its handle name differs from the others, but it
     * still posts into enforcedAppointmentCountViewState.
     */
    private fun loadEnforcedOngoingAppointmentCount() {
        enforcedOngoingAppointmentCountDisposable?.dispose()
        enforcedOngoingAppointmentCountDisposable = getAppointmentCountUseCase.execute(
            object : BaseSingleObserver<Int>() {
                override fun onSuccess(data: Int) {
                    enforcedAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while loadEnforcedOngoingAppointmentCount", error)
                    enforcedAppointmentCountViewState.postValue(0)
                }
            }, GetAppointmentCountUseCase.Params.load("ENFORCED")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    private fun loadArchiveAppointmentCount() {
        archiveAppointmentCountDisposable?.dispose()
        archiveAppointmentCountDisposable = getAppointmentCountUseCase.execute(
            object : BaseSingleObserver<Int>() {
                override fun onSuccess(data: Int) {
                    archiveAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while loadArchiveAppointmentCount", error)
                    archiveAppointmentCountViewState.postValue(0)
                }
            }, GetAppointmentCountUseCase.Params.load("ARCHIVE")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }
}
