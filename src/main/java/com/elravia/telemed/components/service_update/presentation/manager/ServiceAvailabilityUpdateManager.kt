/*
 * Keeps at most one subscription to service availability updates, tied to the current user.
 * startListening reads the user from the session manager. If the running subscription was opened
 * for that same user, it keeps it; otherwise it disposes it and opens a new one. stopListening
 * ends the subscription. Incoming lists are only logged.
 */
package com.elravia.telemed.components.service_update.presentation.manager

import com.elravia.telemed.components.filters.domain.interactor.FlowServiceAvailabilityUpdatesUseCase
import com.elravia.telemed.components.service_settings.domain.model.ServiceAvailabilityUpdate
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import org.apache.log4j.Logger

class ServiceAvailabilityUpdateManager constructor(
    private val flowServiceAvailabilityUpdatesUseCase: FlowServiceAvailabilityUpdatesUseCase,
    private val sessionManager: IJwtSessionManager
) {

    private var disposable: Disposable? = null
    /**
     * Holds the user id the current subscription was opened for. stopListening does not clear it,
     * but a null disposable still forces a restart.
     */
    private var execudetUserId: String? = null
    private val logger: Logger = FemiLogger.getLogger(ServiceAvailabilityUpdateManager::class.java)

    fun startListening() {
        val subscriber = object : BaseFlowableSubscriber<List<ServiceAvailabilityUpdate>>() {
            override fun onNext(data: List<ServiceAvailabilityUpdate>) {
                logger.debug("Service availability update: ${data.size} items in list")
            }

            override fun onComplete() {
                logger.debug("Service availability updates completed")
            }

            override fun onError(error: Throwable) {
                logger.error("Service availability updates error", error)
            }
        }
        // Example: a stream is open for user A and user B then logs in, so the ids differ and the
        // old stream is disposed before one for B starts. If no user is logged in, any stream is
        // stopped and none is started.
        if (disposable != null && sessionManager.userId == execudetUserId) {
            logger.debug("ServiceAvailabilityUpdateManager already has listening")
        } else{
            val userId = sessionManager.userId
            if(userId == null){
                stopListening()
            }else{
                stopListening()
                execudetUserId = userId
                val params = FlowServiceAvailabilityUpdatesUseCase.Params.buildParams(userId)
                disposable = flowServiceAvailabilityUpdatesUseCase.execute(subscriber,params)
            }

        }
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
    }
}
