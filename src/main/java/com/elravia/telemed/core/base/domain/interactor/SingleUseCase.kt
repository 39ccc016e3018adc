package com.elravia.telemed.core.base.domain.interactor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that returns an instance of a [Single].
 */
abstract class SingleUseCase<T : Any, in Params>(
    private val threadExecutor: ThreadExecutor,
    private val postThreadScheduler: ThreadScheduler
) {

    /**
     * Null until the first execute() and again after dispose().
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an [Single] which will be used when executing the current [SingleUseCase].
     */
    protected abstract fun buildUseCaseObservable(params: Params): Single<T>

    /**
     * Executes the current use case.
     *
     * @param singleObserver [DisposableSingleObserver] which will be listening to the observable build
     * by [buildUseCaseObservable] method.
     * @param params parameters (Optional) used to build/execute this use case.
     */
    open fun execute(singleObserver: DisposableSingleObserver<T>, params: Params): Disposable {
        // Work runs on threadExecutor; the single result or error reaches singleObserver on
        // postThreadScheduler.
        val observable: DisposableSingleObserver<T> = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor)).observeOn(postThreadScheduler.scheduler())
            .subscribeWith(singleObserver)
        // Kept so dispose() cancels every pending call; the returned observer cancels only this
        // one.
        addDisposable(observable)
        return observable
    }

    operator fun invoke(singleObserver: DisposableSingleObserver<T>, params: Params): Disposable {
        return execute(singleObserver, params)
    }

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Reset to null so a later execute() gets a new set; a disposed set would dispose an added
        // observer at once.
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
