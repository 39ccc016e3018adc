/*
 * Follows a stream of user-id lists and, for each list, subscribes to updates for those users.
 * Each updated user triggers a refresh of that user's appointments and of their upcoming
 * appointments. Only the outer subscription, on the id stream, is stored in disposable. The inner
 * subscription, on user updates, is cancelled by calling dispose on its use case, which runs
 * before each new list and in stopListening. stopListening also disposes both refresh use cases.
 */
package com.elravia.telemed.components.user_update.presentation.manager

import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToUserUseCase
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToUserUseCase
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserIdsUseCase
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUpdateUseCase
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class UserUpdateManager
@Inject constructor(
    private val flowUserUpdateUseCase: FlowUserUpdateUseCase,
    private val flowUserIdsUseCase: FlowUserIdsUseCase,
    private val refreshApptsBelongToUserUseCase: RefreshApptsBelongToUserUseCase,
    private val refreshUpcomingApptsBelongToUserUseCase: RefreshUpcomingApptsBelongToUserUseCase
) {

    companion object {
        private val LOG = FemiLogger.getLogger(UserUpdateManager::class.java)
    }

    // This holds only the id-stream subscription. The per-list user-update subscription is never
    // stored in this class.
    private var disposable: Disposable? = null

    fun startListening() {
        val subscriber = object : BaseFlowableSubscriber<List<String>>() {
            override fun onNext(data: List<String>) {
                // Restart the user update flow for the new set of user ids
                stopFlowingUserUpdate()
                flowUserUpdate(data)
            }

            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }
        }

        // This guards against a second subscription to the id stream. A repeated call still builds
        // the subscriber above and then discards it.
        if (disposable != null) {
            LOG.debug(
                "flowPatientsUserIdsUseCase already subscribed"
            )
            return
        }

        disposable = flowUserIdsUseCase.execute(subscriber, Unit)
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
        // The id stream is disposed first, so no new list can arrive and restart the update flow
        // after this line stops it.
        stopFlowingUserUpdate()
        // Refreshes already in progress are cancelled through their use cases as well, so no
        // appointment refresh outlives stopListening.
        refreshApptsBelongToUserUseCase.dispose()
        refreshUpcomingApptsBelongToUserUseCase.dispose()
    }

    // The value returned by execute is not kept. Cancelling this flow relies entirely on
    // stopFlowingUserUpdate disposing the use case.
    private fun flowUserUpdate(userIds: List<String>) {
        val subscriber = object : BaseFlowableSubscriber<User>() {
            override fun onNext(data: User) {
                LOG.debug("new update")
                // Every update starts two independent refreshes keyed by the same user id. For
                // example, three updates for one user lead to three calls on each refresh use
                // case.
                refreshAppointmentsBelongToUser(data.id)
                refreshUpcomingAppointmentsBelongToUser(data.id)
            }

            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }
        }

        flowUserUpdateUseCase.execute(
            subscriber,
            FlowUserUpdateUseCase.Params.buildParams(userIds)
        )
    }

    private fun stopFlowingUserUpdate() {
        flowUserUpdateUseCase.dispose()
    }

    // Success and failure are only logged. A refresh error goes to this observer, not to the
    // user-update subscriber, so it does not end the update stream.
    private fun refreshAppointmentsBelongToUser(userId: String) {
        refreshApptsBelongToUserUseCase.execute(
            object : BaseCompletableObserver() {

                override fun onComplete() {
                    LOG.debug("refresh appointments")
                }

                override fun onError(error: Throwable) {
                    LOG.error(error.message)
                }
            },
            userId
        )
    }

    // This matches refreshAppointmentsBelongToUser but goes through the upcoming-appointments use
    // case. Its log messages are the same, so the logs alone do not show which refresh finished or
    // failed.
    private fun refreshUpcomingAppointmentsBelongToUser(userId: String) {
        refreshUpcomingApptsBelongToUserUseCase.execute(
            object : BaseCompletableObserver() {

                override fun onComplete() {
                    LOG.debug("refresh appointments")
                }

                override fun onError(error: Throwable) {
                    LOG.error(error.message)
                }
            },
            userId
        )
    }
}
