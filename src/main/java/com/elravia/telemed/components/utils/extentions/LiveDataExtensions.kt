/*
 * Operators that wrap a source LiveData in a MediatorLiveData. Debounce emits only after the
 * source stays quiet, and distinctUntilChanged drops consecutive equal values.
 */
package com.elravia.telemed.components.utils.extentions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Each source change cancels the pending post and reschedules it on the main looper. When it fires
 * it reads the source's current value, so only the latest value after duration milliseconds of
 * quiet is emitted.
 */
fun <T> LiveData<T>.debounce(duration: Long = 1000L) = MediatorLiveData<T>().also { mld ->
    val runnable = Runnable { mld.value = this.value }
    val handler = Handler(Looper.getMainLooper())

    mld.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
}

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    mediator.addSource(this, object : Observer<T> {
        private var isInitialized = false
        private var previousValue: T? = null

        // Equality uses equals, so a new but equal object is suppressed.
        override fun onChanged(newValue: T) {
            val wasInitialized = isInitialized
            if (!wasInitialized) {
                isInitialized = true
            }
            // The first value is always emitted
            if (!wasInitialized || newValue != previousValue) {
                previousValue = newValue
                // postValue delivers on the main thread asynchronously, so observers see the value
                // later than the source change.
                mediator.postValue(newValue)
            }
        }
    })
    return mediator
}
