/*
 * Base view model that owns an RxJava CompositeDisposable for subclasses and disposes it when the
 * view model is cleared. It also defines a loading/error view state that carries string resource
 * ids.
 */
package com.elravia.telemed.core.base.presentation.view_model

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

@Deprecated("Use ViewModel()")
abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * This stays null until onCreated runs, so subclasses must use safe calls on it.
     */
    protected var subscriptions: CompositeDisposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreated() {
        this.subscriptions = CompositeDisposable()
    }

    sealed class LoadingViewState {

        class ShowLoading(val show: Boolean) : LoadingViewState()

        class ShowError(@StringRes val title: Int, @StringRes val message: Int) : LoadingViewState()
    }

    override fun onCleared() {
        // The safe call covers the case where ON_CREATE never fired. Disposing it stops any
        // subscriptions still running.
        subscriptions?.dispose()
        subscriptions = null
        super.onCleared()
    }
}
