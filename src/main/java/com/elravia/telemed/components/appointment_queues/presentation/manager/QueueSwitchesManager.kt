/*
 * Holds at most one subscription to the FlowWebSocketListTypeUseCase stream. startListening
 * subscribes only while no Disposable is stored, and stopListening disposes it and clears the
 * field so that a later start subscribes again. Emitted queue types and errors are only logged.
 */
package com.elravia.telemed.components.appointment_queues.presentation.manager

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowWebSocketListTypeUseCase
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import org.apache.log4j.Logger

class QueueSwitchesManager(
    private val flowWebListTypeUseCase: FlowWebSocketListTypeUseCase
) {

    private val LOG: Logger = FemiLogger.getLogger(QueueSwitchesManager::class.java)
    /**
     * A non-null value means a subscription was started and not yet stopped. It stays set even
     * after the stream errors, so only stopListening allows a new subscription.
     */
    private var disposable: Disposable? = null

    fun startListening() {
        val errorSubscriber = object : BaseFlowableSubscriber<String>() {
            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }

            override fun onNext(queueType: String) {
                LOG.debug("new update")
            }
        }

        if (disposable != null) {
            LOG.debug("QueueSwitchesManager already has listening")
        } else {
            disposable = flowWebListTypeUseCase.execute(errorSubscriber, null)
        }
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
    }
}
