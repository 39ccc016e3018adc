/*
 * Disposable Observable observer whose item, error and completion callbacks stay empty until a
 * subclass overrides them.
 */
package com.elravia.telemed.core.base.domain.observer

import io.reactivex.observers.DisposableObserver

open class BaseObserver<T> : DisposableObserver<T>() {

    override fun onNext(data: T) {

    }

    override fun onError(error: Throwable) {

    }

    override fun onComplete() {

    }
}
