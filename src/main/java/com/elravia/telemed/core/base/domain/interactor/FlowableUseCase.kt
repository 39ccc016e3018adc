/*
 * Base for use cases that emit a Flowable: a subclass builds the stream from params, and execute
 * subscribes it on the injected executor, delivers on the post scheduler and records the
 * subscription in a lazily created composite. dispose cancels every recorded subscription at once
 * and drops the composite, so a later execute starts a fresh one.
 */
package com.elravia.telemed.core.base.domain.interactor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

abstract class FlowableUseCase<T, in Params>(
    private val threadExecutor: ThreadExecutor,
    private val postThreadScheduler: ThreadScheduler
) {

    private var disposables: CompositeDisposable? = null

    abstract fun buildUseCaseObservable(params: Params): Flowable<T>

    open fun execute(disposableSubscriber: DisposableSubscriber<T>, params: Params): Disposable {
        // subscribeOn runs the upstream work on the executor's threads, while observeOn hands each
        // emission to the post scheduler before it reaches the subscriber.
        val observable = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postThreadScheduler.scheduler())
            .subscribeWith(disposableSubscriber)
        addDisposable(observable)
        return observable
    }

    operator fun invoke(disposableSubscriber: DisposableSubscriber<T>, params: Params): Disposable {
        return execute(disposableSubscriber, params)
    }

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        if (disposables != null) {
            disposables!!.dispose()
            // Clearing the field matters, because a disposed CompositeDisposable would immediately
            // dispose anything added to it later.
            disposables = null
        }
    }

    /**
     * Adds [disposable] to the current [CompositeDisposable], creating it when needed.
     */
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }
}
