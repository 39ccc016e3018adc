/*
 * Handles global API errors that mean the session is no longer valid by logging the user out.
 * Creating it registers it on the given lifecycle. ON_RESUME then subscribes it to the
 * GlobalErrorConsumer, and ON_PAUSE disposes that subscription, so errors are only handled while
 * the screen is resumed. On an invalid-session or invalid-refresh-token code, accept records a
 * non-explicit "Sign Out" event with Segment and starts the login screen's logout intent.
 * errSubscription is the only state it keeps.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.apache.log4j.Logger

class ApiErrorHandlerGlobal(
        private val context: Context,
        private val lifecycle: Lifecycle,
        private val globalErrorConsumer: GlobalErrorConsumer
) : LifecycleObserver, Consumer<ApiException> {

    private val logger: Logger = FemiLogger.getLogger(ApiErrorHandlerGlobal::class.java)

    /**
     * Passed to the consumer as a list on subscribe; accept checks the same two codes itself.
     */
    private val errorCodes = arrayOf(ErrorCodes.ERROR_INVALID_SESSION, ErrorCodes.ERROR_INVALID_REFRESH_TOKEN)

    private var errSubscription: Disposable? = null

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        subscribe()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        unSubscribe()
    }

    private fun subscribe() {
        // Returning early while a live subscription exists keeps repeated resumes from stacking
        // handlers.
        if (errSubscription != null && !errSubscription!!.isDisposed) {
            return
        }
        // This object is the handler; the second consumer only logs what it receives.
        errSubscription = globalErrorConsumer.subscribe(this, Consumer { logger.error("Global error handler error $it") }, errorCodes.toList())
    }

    private fun unSubscribe() {
        // After dispose the field stays non-null but disposed, which subscribe treats as absent
        // and replaces.
        errSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun accept(e: ApiException) {
        // Any other error code reaching accept is ignored.
        if (e.errorCode == ErrorCodes.ERROR_INVALID_SESSION || e.errorCode == ErrorCodes.ERROR_INVALID_REFRESH_TOKEN) {
            // Tracked before the state check, so the event is recorded even when navigation is
            // skipped.
            Analytics.with(context).track("Sign Out", Properties().putValue("explicit", false))
            // Navigation happens only in CREATED, STARTED or RESUMED, never once the lifecycle is
            // DESTROYED.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                val intent = LoginActivity.createLogoutIntent(context)
                // CLEAR_TOP finishes any activities above an existing login activity in the task
                // instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }
}
