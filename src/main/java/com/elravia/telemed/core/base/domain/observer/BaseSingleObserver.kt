/*
 * Disposable Single observer with empty success and error callbacks, so subclasses override just
 * what they handle.
 */
package com.elravia.telemed.core.base.domain.observer

import io.reactivex.observers.DisposableSingleObserver

open class BaseSingleObserver<T> : DisposableSingleObserver<T>() {

    override fun onSuccess(data: T) {

    }

    override fun onError(error: Throwable) {

    }
}
