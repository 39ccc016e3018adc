/*
 * Keeps live queue counts for the UI by subscribing to use-case streams and passing each emitted
 * value into a LiveData field with postValue. Each flow method first disposes its own earlier
 * subscription, then keeps the new handle in its own field. It also adds the handle to the base
 * class's subscriptions when that is non-null. On a stream error each flow posts a zeroed
 * fallback, so observers see an empty state instead of a stale value. getQueueSize only starts a
 * fetch and logs how it ended; it posts nothing to the fields here.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedOngoingQueueCountUseCase
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedQueueSizeUseCase
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowUnenforcedQueueCountUseCase
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetQueuesSizesUseCase
import com.elravia.telemed.components.appointment_queues.domain.model.EnforcedQueueSizeUpdate
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TotalQueueCountViewModel @Inject constructor(
    private val getQueuesSizesUseCase: GetQueuesSizesUseCase,
    private val flowUnenforcedQueueCountUseCase: FlowUnenforcedQueueCountUseCase,
    private val flowEnforcedOngoingQueueCountUseCase: FlowEnforcedOngoingQueueCountUseCase,
    private val flowEnforcedQueueSizeUseCase: FlowEnforcedQueueSizeUseCase
) : BaseViewModel() {

    private val logger = FemiLogger.getLogger(TotalQueueCountViewModel::class.java)

    /**
     * Each use case has its own handle so that a repeated call cancels only its own earlier
     * subscription; all start null, so on the first call dispose does nothing.
     */
    private var getQueueSizeDisposable: Disposable? = null
    private var unenforcedQueueCountDisposable: Disposable? = null
    private var enforcedOngoingQueueCountDisposable: Disposable? = null
    private var enforcedQueueSizeDisposable: Disposable? = null

    val unenforcedQueueCountViewState = MutableLiveData<Int>()
    val enforcedQueueCountViewState = MutableLiveData<Int>()
    val enforcedOngoingQueueCountViewState = MutableLiveData<Int>()
    val enforcedFetchQueueSizeViewState = MutableLiveData<Int>()
    /**
     * Holds three counts plus a dialer command; the error path in flowEnforcedQueueSize fills it
     * with zeros and STOP.
     */
    val enforcedQueueSizeViewState = MutableLiveData<EnforcedQueueSizeUpdate>()

    fun getQueueSize() {
        // Cancels an earlier fetch that is still running, so repeated calls never overlap.
        getQueueSizeDisposable?.dispose()

        getQueueSizeDisposable = getQueuesSizesUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onComplete() {
                    logger.debug("queue size fetched")
                }

                override fun onError(error: Throwable) {
                    logger.error(error.toString())
                }
            },
            Unit
        ).also {
            // The safe call skips registration when subscriptions is null; the handle is still
            // kept in getQueueSizeDisposable either way.
            subscriptions?.add(it)
        }
    }

    fun flowUnenforcedQueueCount() {
        unenforcedQueueCountDisposable?.dispose()

        unenforcedQueueCountDisposable = flowUnenforcedQueueCountUseCase.execute(
            object : BaseFlowableSubscriber<Int>() {

                override fun onError(error: Throwable) {
                    logger.error("Error while flowUnenforcedQueueCount", error)
                    // Zero replaces the last count after a failure; an Rx stream ends after
                    // onError, so flowUnenforcedQueueCount must be called again to resume updates.
                    unenforcedQueueCountViewState.postValue(0)
                }

                override fun onNext(data: Int) {
                    // postValue accepts emissions from any thread; if several arrive before the
                    // main thread handles them, observers receive only the latest.
                    unenforcedQueueCountViewState.postValue(data)
                }
            },
            FlowUnenforcedQueueCountUseCase.Params.load()
        ).also {
            subscriptions?.add(it)
        }
    }

    fun flowEnforcedQueueSize() {
        enforcedQueueSizeDisposable?.dispose()

        enforcedQueueSizeDisposable = flowEnforcedQueueSizeUseCase.execute(
            object : BaseFlowableSubscriber<EnforcedQueueSizeUpdate>() {

                override fun onError(error: Throwable) {
                    logger.error("Error while flowEnforcedQueueCount", error)
                    // The fallback has all three counts at zero and STOP as the dialer command, so
                    // an observer can treat an error like an empty, stopped queue.
                    enforcedQueueSizeViewState.postValue(
                        EnforcedQueueSizeUpdate(
                            0,
                            0,
                            0,
                            PredictiveDialerCallUpdate.STOP
                        )
                    )
                }

                override fun onNext(data: EnforcedQueueSizeUpdate) {
                    enforcedQueueSizeViewState.postValue(data)
                }
            },
            FlowEnforcedQueueSizeUseCase.Params.load()
        ).also {
            subscriptions?.add(it)
        }
    }

    fun flowEnforcedOngoingQueueCount() {
        // Disposing first means at most one subscriber from this ViewModel posts ongoing counts.
        enforcedOngoingQueueCountDisposable?.dispose()

        enforcedOngoingQueueCountDisposable = flowEnforcedOngoingQueueCountUseCase.execute(
            object : BaseFlowableSubscriber<Int>() {

                override fun onError(error: Throwable) {
                    logger.error("Error while flowEnforcedOngoingQueueCount", error)
                    // As in the other flows, zero is posted once and the ended stream stays ended
                    // until this method is called again.
                    enforcedOngoingQueueCountViewState.postValue(0)
                }

                override fun onNext(data: Int) {
                    enforcedOngoingQueueCountViewState.postValue(data)
                }
            },
            FlowEnforcedOngoingQueueCountUseCase.Params.load()
        ).also {
            subscriptions?.add(it)
        }
    }
}
