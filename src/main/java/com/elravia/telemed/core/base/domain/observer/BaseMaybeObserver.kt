/*
 * Disposable Maybe observer with empty success, completion and error handlers, so subclasses
 * override only the outcomes they need.
 */
package com.elravia.telemed.core.base.domain.observer

import io.reactivex.observers.DisposableMaybeObserver

open class BaseMaybeObserver<T> : DisposableMaybeObserver<T>() {

    override fun onSuccess(data: T) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
