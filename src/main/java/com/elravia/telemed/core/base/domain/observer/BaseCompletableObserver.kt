/*
 * Gives Completable subscribers a disposable observer whose completion and error callbacks do
 * nothing until a subclass overrides them.
 */
package com.elravia.telemed.core.base.domain.observer

import io.reactivex.observers.DisposableCompletableObserver

open class BaseCompletableObserver : DisposableCompletableObserver() {

    override fun onError(error: Throwable) {

    }

    override fun onComplete() {

    }
}
