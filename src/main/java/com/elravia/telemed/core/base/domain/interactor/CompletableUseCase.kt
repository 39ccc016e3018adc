package com.elravia.telemed.core.base.domain.interactor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<in Params> protected constructor(
    private val threadExecutor: ThreadExecutor,
    private val postThreadScheduler: ThreadScheduler
) {

    /**
     * Null until the first execute() and again after dispose(); addDisposable() creates it lazily.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an [Completable] which will be used when executing the current [CompletableUseCase].
     */
    abstract fun buildUseCaseObservable(params: Params): Completable

    /**
     * Executes the current use case.
     *
     * @param completableObserver [DisposableCompletableObserver] which will be listening to the observable build
     * by [buildUseCaseObservable] method.
     * @param params parameters (Optional) used to build/execute this use case.
     */
    fun execute(completableObserver: DisposableCompletableObserver, params: Params): Disposable {
        // Subscription and work run on threadExecutor; completion and errors are delivered on
        // postThreadScheduler.
        val observable: Completable = this.buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postThreadScheduler.scheduler())
        val disposable = observable.subscribeWith(completableObserver)
        // Tracked so dispose() cancels every run still active; the returned handle cancels only
        // this one.
        addDisposable(disposable)
        return disposable
    }

    operator fun invoke(completableObserver: DisposableCompletableObserver, params: Params): Disposable {
        return execute(completableObserver, params)
    }

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Dropping the disposed set matters: adding to a disposed CompositeDisposable disposes the
        // new item at once, so a later execute() would never run.
        if (disposables != null) {
            disposables!!.dispose()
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
