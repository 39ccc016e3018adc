/*
 * Holds one subscription at a time to the user-availability update stream. startListening opens it
 * and stopListening closes it. Incoming updates and errors are only logged, so the value of
 * keeping the subscription lies in whatever the use case does upstream.
 */
package com.elravia.telemed.components.user_update.presentation.manager

import com.elravia.telemed.components.user_update.domain.interactor.FlowUserAvailabilityUpdateUseCase
import com.elravia.telemed.components.user_update.domain.model.UserUpdate
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class UserAvailabilityUpdateManager
@Inject constructor(
    private val flowUserAvailabilityUpdateUseCase: FlowUserAvailabilityUpdateUseCase
) {

    companion object {
        private val LOG = FemiLogger.getLogger(UserAvailabilityUpdateManager::class.java)
    }

    // This is non-null while a subscription is active, and it is the only guard against
    // subscribing twice.
    private var disposable: Disposable? = null

    fun startListening() {
        val subscriber = object : BaseFlowableSubscriber<UserUpdate>() {
            override fun onNext(data: UserUpdate) {
                LOG.debug("new update: $data")
            }

            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }
        }

        // The subscriber is created before this check, so a repeated call builds one and throws it
        // away.
        if (disposable != null) {
            LOG.debug(
                "UserAvailabilityUpdateManager already has listening"
            )
            return
        }

        disposable =
            flowUserAvailabilityUpdateUseCase.execute(subscriber, Unit)
    }

    fun stopListening() {
        disposable?.dispose()
        // The field is cleared after dispose so that a later startListening passes the guard and
        // subscribes again.
        disposable = null
    }

}
