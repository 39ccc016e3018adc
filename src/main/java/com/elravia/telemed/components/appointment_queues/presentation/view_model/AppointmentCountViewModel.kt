/*
 * Keeps a live appointment count for each of three list types, UNENFORCED, ENFORCED and ARCHIVE,
 * each in its own LiveData. A caller starts a type's stream with flowAppointmentCountByType. The
 * matching private method ends any earlier stream for that type, runs the flowing count use case
 * with the same string as its parameter, and posts every emitted count into that type's LiveData.
 * getAppointmentCount and getAppointmentCountViewState map the same strings to those LiveData, so
 * all the strings must match exactly.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowAppointmentCountUseCase
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

class AppointmentCountViewModel @Inject constructor(
    private val flowAppointmentCountUseCase: FlowAppointmentCountUseCase,
) : BaseViewModel() {
    private val logger: Logger = FemiLogger.getLogger(AppointmentCountViewModel::class.java)

    /**
     * Handle of each type's current stream, kept so that a repeated call can end the old stream
     * before it starts a new one.
     */
    private var unenforcedAppointmentCountDisposable: Disposable? = null
    private var enforcedAppointmentCountDisposable: Disposable? = null
    private var archiveAppointmentCountDisposable: Disposable? = null

    val unenforcedAppointmentCountViewState = MutableLiveData<Int>()
    val enforcedAppointmentCountViewState = MutableLiveData<Int>()
    val archiveAppointmentCountViewState = MutableLiveData<Int>()

    /**
     * Reads the last posted count without observing. Before the first emission, or while a
     * postValue is still queued, this returns 0; for example, a fresh model asked for "ENFORCED"
     * gives 0.
     */
    fun getAppointmentCount(listType: String): Int = getAppointmentCountViewState(listType).value ?: 0

    /**
     * Any string other than the three exact upper-case names throws IllegalStateException instead
     * of returning a default.
     */
    fun getAppointmentCountViewState(listType: String) = when (listType) {
        "UNENFORCED" -> unenforcedAppointmentCountViewState
        "ENFORCED" -> enforcedAppointmentCountViewState
        "ARCHIVE" -> archiveAppointmentCountViewState
        else -> throw IllegalStateException("Unknown ListType")
    }

    fun flowAppointmentCountByType(listType: String) {
        when (listType) {
            "UNENFORCED" -> flowUnenforcedAppointmentCount()
            "ENFORCED" -> flowEnforcedAppointmentCount()
            "ARCHIVE" -> flowArchiveAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    private fun flowUnenforcedAppointmentCount() {
        // Disposing the previous stream first stops two streams from posting into the same
        // LiveData.
        unenforcedAppointmentCountDisposable?.dispose()
        // The disposable is also added to the inherited subscriptions container, but only when
        // that container is non-null.
        unenforcedAppointmentCountDisposable = flowAppointmentCountUseCase.execute(
            object : BaseFlowableSubscriber<Int>() {
                override fun onNext(data: Int) {
                    // postValue allows emissions off the main thread. Counts posted in quick
                    // succession before the main thread runs can collapse to the last one.
                    unenforcedAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    // An error ends this stream and is only logged. The LiveData keeps its last
                    // count until this type is flowed again.
                    logger.error("Error while flowUnenforcedAppointmentCount", error)
                }
            }, FlowAppointmentCountUseCase.Params.load("UNENFORCED")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    private fun flowEnforcedAppointmentCount() {
        enforcedAppointmentCountDisposable?.dispose()
        enforcedAppointmentCountDisposable = flowAppointmentCountUseCase.execute(
            object : BaseFlowableSubscriber<Int>() {
                override fun onNext(data: Int) {
                    enforcedAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while flowEnforcedAppointmentCount", error)
                }
            }, FlowAppointmentCountUseCase.Params.load("ENFORCED")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }

    private fun flowArchiveAppointmentCount() {
        archiveAppointmentCountDisposable?.dispose()
        archiveAppointmentCountDisposable = flowAppointmentCountUseCase.execute(
            object : BaseFlowableSubscriber<Int>() {
                override fun onNext(data: Int) {
                    archiveAppointmentCountViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while flowArchiveAppointmentCount", error)
                }
            }, FlowAppointmentCountUseCase.Params.load("ARCHIVE")
        ).also { disposable ->
            subscriptions?.add(disposable)
        }
    }
}
