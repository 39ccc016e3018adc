/*
 * Publishes notification messages to subscribers and registers or unregisters the device's push
 * token with the server through mutations. Posted messages go into a PublishSubject exposed as a
 * buffered Flowable. Token registration reads SharedPreferences and prefers a pending token over
 * the stored one. It has an Rx path and a coroutine path with the same outcome: on success the
 * token is saved as current and the pending entry is cleared, and on failure it is saved as
 * pending so the next call retries it.
 */
package com.elravia.telemed.components.notifications.data

import android.content.SharedPreferences

import com.elravia.telemed.apollo.RegisterPushTokenMutation
import com.elravia.telemed.apollo.UnregisterPushTokenMutation
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.BackpressureStrategy
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import org.apache.log4j.Logger

import javax.inject.Inject

class PushNotificationManager @Inject constructor(
    private val operationFactory: ApolloOperationFactory,
    private val coroutineApolloOperationRunner: ICoroutineApolloOperationRunner,
    private val sharedPreferences: SharedPreferences,
    private val workThreadExecutor: WorkThreadExecutor,
    private val UIThreadScheduler: UIThreadScheduler) : INotificationManager {

    private val log: Logger = FemiLogger.getLogger(PushNotificationManager::class.java)

    /**
     * A PublishSubject keeps no history, so a subscriber misses any message posted before it
     * subscribed.
     */
    private val notificationMessageSubject: Subject<NotificationMessage> = PublishSubject.create<NotificationMessage>()
    /**
     * BUFFER queues items for slow subscribers without bound instead of dropping them.
     */
    override val updates: Flowable<NotificationMessage> =
        notificationMessageSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Delivers the message synchronously, on the calling thread, to every current subscriber of
     * updates.
     */
    fun postNotificationMessage(notificationMessage: NotificationMessage) {
        notificationMessageSubject.onNext(notificationMessage)
    }

    /**
     * The pending token wins because the server has not yet accepted it: with "A" stored and "B"
     * pending, "B" is sent. When neither key is present, nothing happens.
     */
    fun registerPushToken() {

        if (sharedPreferences.contains(PENDING_PUSH_TOKEN_KEY)) {
            registerPushToken(sharedPreferences.getString(PENDING_PUSH_TOKEN_KEY, "")!!)
        } else if (sharedPreferences.contains(PUSH_TOKEN_KEY)) {
            registerPushToken(sharedPreferences.getString(PUSH_TOKEN_KEY, "")!!)
        }
    }

    /**
     * The mutation runs on the work executor, and its result arrives on the UI scheduler, where
     * the preferences are updated.
     */
    private fun registerPushToken(token: String) {
        log.debug("Started registering push token")
        log.debug("Will register push token")

        // ignoreElement drops the mutation's response, so only completion or error matters.
        operationFactory.createMutation(RegisterPushTokenMutation.builder().pushToken(token).build())
            .ignoreElement().subscribeOn(Schedulers.from(workThreadExecutor))
            .observeOn(UIThreadScheduler.scheduler())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    log.debug("New push token registered")
                    // Storing the token as current and removing the pending entry in one apply
                    // stops the next call from resending a token that was already accepted.
                    sharedPreferences.edit()
                        .putString(PUSH_TOKEN_KEY, token)
                        .remove(PENDING_PUSH_TOKEN_KEY)
                        .apply()
                }

                override fun onError(e: Throwable) {
                    log.debug("Cannot register push token.")
                    // Keeping the token as pending makes the next registration call retry it ahead
                    // of any stored token.
                    sharedPreferences.edit()
                        .putString(PENDING_PUSH_TOKEN_KEY, token)
                        .apply()
                }
            })
    }

    /**
     * Uses the same token choice and preference updates as registerPushToken, but suspends until
     * the mutation finishes and returns at once when no token is stored.
     */
    suspend fun registerPushTokenAsync() {
        val token = when {
            sharedPreferences.contains(PENDING_PUSH_TOKEN_KEY) -> {
                sharedPreferences.getString(PENDING_PUSH_TOKEN_KEY, "")!!
            }
            sharedPreferences.contains(PUSH_TOKEN_KEY) -> {
                sharedPreferences.getString(PUSH_TOKEN_KEY, "")!!
            }
            else -> {
                return
            }
        }
        log.debug("Registering push token")

        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // call also stores the token as pending.
        runCatching {
            coroutineApolloOperationRunner.runMutation(RegisterPushTokenMutation.builder().pushToken(token).build())
        }.onSuccess {
            log.debug("New push token registered")
            sharedPreferences.edit()
                .putString(PUSH_TOKEN_KEY, token)
                .remove(PENDING_PUSH_TOKEN_KEY)
                .apply()
        }.onFailure {
            log.debug("Cannot register push token.")
            sharedPreferences.edit()
                .putString(PENDING_PUSH_TOKEN_KEY, token)
                .apply()
        }
    }

    /**
     * Sends only the current token. Errors from the mutation reach the caller, and the preferences
     * are left unchanged.
     */
    suspend fun unregisterPushTokenAsync() {
        val token = sharedPreferences.getString(PUSH_TOKEN_KEY, null) ?: return
        coroutineApolloOperationRunner.runMutation(UnregisterPushTokenMutation.builder().pushToken(token).build())
    }

    /**
     * These are the preference keys for the token the server accepted and for one whose
     * registration failed.
     */
    companion object {
        private const val PENDING_PUSH_TOKEN_KEY = "pending_push_token_key"
        private const val PUSH_TOKEN_KEY = "push_token_key"
    }
}
