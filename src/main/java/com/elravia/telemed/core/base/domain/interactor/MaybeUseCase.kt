package com.elravia.telemed.core.base.domain.interactor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that returns an instance of a [Maybe].
 */
abstract class MaybeUseCase<T : Any?, in Params>(
    private val threadExecutor: ThreadExecutor,
    private val postThreadScheduler: ThreadScheduler
) {

    /**
     * Null until the first execute() and again after dispose().
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an [Maybe] which will be used when executing the current [MaybeUseCase].
     */
    protected abstract fun buildUseCaseObservable(params: Params): Maybe<T>

    /**
     * Executes the current use case.
     *
     * @param maybeObserver [DisposableMaybeObserver] which will be listening to the observable build
     * by [buildUseCaseObservable] method.
     * @param params parameters (Optional) used to build/execute this use case.
     */
    open fun execute(maybeObserver: DisposableMaybeObserver<T>, params: Params): Disposable {
        // Work runs on threadExecutor; the success, empty completion or error reaches the observer
        // on postThreadScheduler.
        val observable: Maybe<T> = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor)).observeOn(postThreadScheduler.scheduler())
        val disposable = observable.subscribeWith(maybeObserver)
        // Kept so dispose() cancels every pending run; the returned handle cancels only this one.
        addDisposable(disposable)
        return disposable
    }

    operator fun invoke(maybeObserver: DisposableMaybeObserver<T>, params: Params): Disposable {
        return execute(maybeObserver, params)
    }

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Set back to null so a later execute() builds a new set; a disposed set would dispose any
        // added item at once.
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
