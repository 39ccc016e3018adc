/*
 * Tracks whether an active network is connected, holding the answer in a BehaviorSubject that
 * starts false. It is refreshed once at construction and again on every connectivity-change
 * broadcast, so subscribers get the latest value first.
 */
package com.elravia.telemed.core.base.data.previder

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class NetworkProvider @Inject constructor(app: Application) {

    private val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val cm: ConnectivityManager

    val isOnline: Boolean
        /**
         * JvmName keeps this getter's JVM signature apart from the isOnline() function below.
         */
        @JvmName("isOnlineValue") get() = subject.value ?: false

    fun isOnline(): Boolean = isOnline

    init {
        val filter = IntentFilter(ACTION)
        cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        app.registerReceiver(NetworkChangedReceiver(), filter)
        // Reads the state right away so the subject holds a real value before any broadcast
        // arrives.
        updateNetworkState()
    }

    fun subscribeToNetworkState(): Observable<Boolean> = subject

    /**
     * Under backpressure only the newest state is kept.
     */
    fun flowNetworkState(): Flowable<Boolean> = subject.toFlowable(BackpressureStrategy.LATEST)

    private fun updateNetworkState() {
        val info = cm.activeNetworkInfo
        // No active network counts as offline.
        subject.onNext(info?.isConnected ?: false)
    }

    private inner class NetworkChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateNetworkState()
        }
    }

    companion object {
        const val ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }
}
