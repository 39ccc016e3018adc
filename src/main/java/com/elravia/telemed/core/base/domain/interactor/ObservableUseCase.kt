package com.elravia.telemed.core.base.domain.interactor

import com.elravia.telemed.core.base.domain.executor.base.ThreadExecutor
import com.elravia.telemed.core.base.domain.scheduler.ThreadScheduler

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class ObservableUseCase<T : Any, in Params>(
    private val threadExecutor: ThreadExecutor,
    private val postThreadScheduler: ThreadScheduler
) {

    /**
     * Null until the first execute() and again after dispose().
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Builds an [Observable] which will be used when executing the current [ObservableUseCase].
     */
    protected abstract fun buildUseCaseObservable(params: Params): Observable<T>

    /**
     * Executes the current use case.
     *
     * @param singleObserver [DisposableObserver] which will be listening to the observable build
     * by [buildUseCaseObservable] method.
     * @param params parameters (Optional) used to build/execute this use case.
     */
    open fun execute(singleObserver: DisposableObserver<T>, params: Params): Disposable {
        // Subscription runs on threadExecutor; emissions, errors and completion reach
        // singleObserver on postThreadScheduler.
        val observable: Observable<T> = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor)).observeOn(postThreadScheduler.scheduler())

        val disposable = observable.subscribeWith(singleObserver)
        // Kept so dispose() ends all active streams; the returned handle ends only this one.
        addDisposable(disposable)
        return disposable
    }

    operator fun invoke(singleObserver: DisposableObserver<T>, params: Params): Disposable {
        return execute(singleObserver, params)
    }

    /**
     * Dispose from current [CompositeDisposable].
     */
    fun dispose() {
        // Nulled so the next execute() starts with a fresh set; adding to a disposed set would
        // dispose the new stream immediately.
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
