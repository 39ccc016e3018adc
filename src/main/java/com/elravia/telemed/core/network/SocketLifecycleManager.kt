/*
 * Derives an app-wide foreground flag from activity pause and resume callbacks and exposes it as a
 * stream and as a current value. Resume sets the flag true at once, while pause only schedules a
 * false value 500 ms later on the main looper. A resume inside that delay cancels the pending
 * change, so moving from one activity to the next never reports background. Registering in init
 * means creating the object is enough to start tracking.
 */
package com.elravia.telemed.core.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class SocketLifecycleManager (application: Application) : Application.ActivityLifecycleCallbacks {

    private val LOG = "SocketLifecycleManager"

    private val BACKGROUND_DELAY = 500L
    private val backgroundDelayHandler = Handler(Looper.getMainLooper())
    private var backgroundTransition: Runnable? = null

    /**
     * Starts false, so the app counts as background until the first activity resumes.
     */
    private val foregroundSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun flowIsForeground(): Flowable<Boolean> {
        return foregroundSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }

    fun isForeground(): Boolean {
        return foregroundSubject.value ?: false
    }

    override fun onActivityPaused(activity: Activity) {
        // Only one delayed transition is pending at a time, and none is scheduled while already in
        // background.
        if (isForeground() && backgroundTransition == null) {
            backgroundTransition = Runnable {
                foregroundSubject.onNext(false)
                // Clearing the field lets the next pause schedule a new transition.
                backgroundTransition = null
            }
            backgroundDelayHandler.postDelayed(backgroundTransition!!, BACKGROUND_DELAY)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (backgroundTransition != null) {
            // Cancelling here is what hides the pause-then-resume pair during an activity switch:
            // a resume within 500 ms of the pause leaves the flag true.
            backgroundDelayHandler.removeCallbacks(backgroundTransition!!)
            backgroundTransition = null
        }

        // Skipping the push when already foreground avoids re-emitting true to holders of the
        // subject value.
        if (!isForeground()) {
            foregroundSubject.onNext(true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
