/*
 * Disposable Flowable subscriber with empty item, error and completion callbacks, so subclasses
 * override only the ones they need.
 */
package com.elravia.telemed.core.base.domain.subscriber

import io.reactivex.subscribers.DisposableSubscriber

open class BaseFlowableSubscriber<T> : DisposableSubscriber<T>() {

    override fun onNext(data: T) {
    }

    override fun onError(error: Throwable) {
    }

    override fun onComplete() {
    }
}
