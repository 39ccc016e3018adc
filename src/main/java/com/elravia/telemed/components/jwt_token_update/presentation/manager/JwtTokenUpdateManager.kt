/*
 * Keeps one subscription to a per-user stream of JWT expiry events, and on each emitted value logs
 * it and tells the JwtUpdateHandler that the token is invalid. startListening subscribes for the
 * session's current user id, and stopListening disposes that subscription. Together, the stored
 * disposable and the remembered user id decide whether a call to startListening must replace the
 * subscription or can return early.
 */
package com.elravia.telemed.components.jwt_token_update.presentation.manager

import com.elravia.telemed.components.jwt_token_update.domain.interactor.FlowJwtTokenUpdateUseCase
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.network.JwtUpdateHandler
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.disposables.Disposable
import org.apache.log4j.Logger

class JwtTokenUpdateManager(
    private val flowJwtTokenUpdateUseCase: FlowJwtTokenUpdateUseCase,
    private val sessionManager: IJwtSessionManager,
    private val jwtUpdateHandler: JwtUpdateHandler
) {

    private val logger: Logger = FemiLogger.getLogger(JwtTokenUpdateManager::class.java)

    private var disposable: Disposable? = null
    private var execudetUserId: String? = null

    fun startListening() {
        // Completion and errors are only logged; neither one starts a new subscription.
        val subscriber = object : BaseFlowableSubscriber<String>() {
            override fun onNext(data: String) {
                logger.debug("Jwt token has expired: $data")
                jwtUpdateHandler.notifyJwtInvalid()
            }

            override fun onComplete() {
                logger.debug("Jwt token updates completed")
            }

            override fun onError(error: Throwable) {
                logger.error("Jwt token updates error", error)
            }
        }

        // Already subscribed for the current user
        val disposableValue = disposable
        // Example: if the manager is subscribed for user "a" and startListening runs again for
        // "a", it returns here; if the user is now "b", it falls through and replaces the
        // subscription.
        if (disposableValue != null && sessionManager.userId == execudetUserId) {
            logger.debug("JwtTokenUpdateManager already has listening")
            return
        }

        // A null user id means there is no session, so any existing subscription is disposed
        // instead of a new one being made.
        sessionManager.userId?.let { userId ->
            disposable?.dispose()
            execudetUserId = userId
            val params = FlowJwtTokenUpdateUseCase.Params.buildParams(userId)
            disposable = flowJwtTokenUpdateUseCase.execute(subscriber, params)
        } ?: stopListening()
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
    }
}
