package com.elravia.telemed.components.utils

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent2<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    private val observers = mutableSetOf<Observer<in T>>()

    /**
     * The single observer actually registered with LiveData fans each value out to every stored
     * observer. compareAndSet lets each setValue deliver at most once, so re-subscribing after
     * rotation does not replay it.
     */
    private val internalObserver = Observer<T> { t ->
        if (mPending.compareAndSet(true, false)) {
            observers.forEach { it.onChanged(t) }
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        // A set, so adding the same observer twice delivers to it once.
        observers.add(observer)
        // Only the first registration binds the internal observer. Later observers follow that
        // first owner's lifecycle.
        if (!hasObservers()) {
            super.observeForever(internalObserver)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must be set before super.setValue, which dispatches synchronously to the internal
        // observer.
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(observer)
        })
        if (!hasObservers()) {
            super.observe(owner, internalObserver)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // Clears all fanned-out observers, whatever owner they were added with.
        observers.clear()
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    @MainThread
    fun call() {
        // Delivers null to observers as a data-less event.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
