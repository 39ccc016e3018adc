package com.elravia.telemed.components.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages. Each value is delivered once, to one observer: the newest of
 * those whose owner is started (the screen on top, when a screen added over another observes the
 * same event); an observer registered after the value was set does not get it. SingleLiveEvent2 is
 * the variant that fans each value out to several observers.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /** The wrappers registered with LiveData, oldest first, with their owners. */
    private val owners = mutableListOf<Pair<LifecycleOwner, Observer<T>>>()

    /** The observer passed to observe for each registered wrapper. */
    private val originals = mutableMapOf<Observer<T>, Observer<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // The wrapper is bound to the owner's lifecycle, so it goes away with the owner.
        lateinit var wrapper: Observer<T>
        wrapper = Observer<T> { t ->
            val newest = owners.lastOrNull { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            if (newest?.second === wrapper && pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        owners.add(owner to wrapper)
        originals[wrapper] = observer
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrappers = originals.keys.filter { it === observer || originals[it] === observer }
        owners.removeAll { entry -> entry.second === observer || wrappers.any { it === entry.second } }
        for (wrapper in wrappers) {
            originals.remove(wrapper)
            super.removeObserver(wrapper)
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Delivers null to the observer as a data-less event.
     */
    @MainThread
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
