/*
 * Keeps one Completable subscription to GetWebSocketQueuesSizesUseCase, keyed to the signed-in
 * user's id from IJwtSessionManager. Calling startListening again is a no-op for the same user,
 * but it disposes and resubscribes when the user id has changed. stopListening drops the
 * subscription.
 */
package com.elravia.telemed.components.appointment_queues.presentation.manager

import com.elravia.telemed.components.appointment_queues.domain.interactor.GetWebSocketQueuesSizesUseCase
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

class WebSocketQueuesSizesUpdateManager @Inject constructor(
    private val getWebSocketQueuesSizesUseCase: GetWebSocketQueuesSizesUseCase
) {

    private val LOG: Logger = FemiLogger.getLogger(WebSocketQueuesSizesUpdateManager::class.java)
    private var disposable: Disposable? = null
    /**
     * Holds the user id the current subscription started with, which is compared with
     * sessionManager.userId to detect a user switch; stopListening leaves it unchanged.
     */
    private var executedUserId: String? = null

    @Inject
    lateinit var sessionManager: IJwtSessionManager

    /**
     * Field injection runs at construction, so sessionManager is set before startListening reads
     * it.
     */
    init {
        AppointmentQueuesComponent.get().inject(this)
    }

    fun startListening() {
        val errorCompletableObserver = object : BaseCompletableObserver() {
            override fun onComplete() {
                LOG.debug("completed")
            }

            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }
        }

        // Restart only when not listening yet or the signed-in user has changed
        if (disposable != null && sessionManager.userId == executedUserId) {
            LOG.debug("WebSocketQueuesSizesUpdateManager already has listening")
        } else {
            // With no signed-in user, any running subscription is disposed and nothing new starts.
            val doctorId = sessionManager.userId ?: return stopListening()
            executedUserId = doctorId
            disposable?.dispose()
            disposable = getWebSocketQueuesSizesUseCase.execute(errorCompletableObserver, doctorId)
        }
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
    }
}
