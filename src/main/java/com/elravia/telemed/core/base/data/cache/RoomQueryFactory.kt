package com.elravia.telemed.core.base.data.cache

import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 *
 * Building block for repository operations working on Room database.
 *
 * There are two threads being used for operations done on for ex. [Observable]:
 * -   [workThreadExecutor] which is used for consuming the results of database operations.
 * -   [roomThreadExecutor] which is used for executing database queries and mappers and getting results,
 * make sure database query operations are executed in background thread.
 */
class RoomQueryFactory constructor(private val workThreadExecutor: WorkThreadExecutor,
                                   private val roomThreadExecutor: RoomThreadExecutor) {

    /**
     * [Single] is like [Observable] but always emits exactly one item.
     *
     * @param callable functional lambda performing the database operation on [roomThreadExecutor],
     * its return value is consumed on [workThreadExecutor]
     *
     * @return [Single] with return value of callable
     */
    fun <T> createSingle(callable: () -> T): Single<T> {
        // subscribeOn runs the callable on the room thread, and observeOn delivers on the work
        // thread. A null result becomes a NullPointerException error.
        return Single.fromCallable(callable)
                .subscribeOn(Schedulers.from(roomThreadExecutor))
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     * [Single] is like [Observable] but always emits exactly one item.
     * Callable is split into two parts:
     * 1) data model item object of type [M] which is passed to the mapper
     * 2) mapper function applied to the item on [roomThreadExecutor]
     * (database operations should happen on thread other than main),
     * its result is consumed on [workThreadExecutor]
     *
     * @return [Single]
     */
    fun <M, T> createSingle(item: M, mapper: (M) -> T): Single<T> {
        // The item is captured on the calling thread. Only the mapper moves to the room thread,
        // which is why observeOn is used here rather than subscribeOn.
        return Single.just(item)
                .observeOn(Schedulers.from(roomThreadExecutor))
                .map(mapper)
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     * Same as [createSingle(callable: () -> T)] but returning [Completable]
     *
     * @return [Completable]
     */
    fun <T> createCompletable(callable: () -> T): Completable {
        return Completable.fromCallable(callable)
                .subscribeOn(Schedulers.from(roomThreadExecutor))
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     * Same as [createSingle(item: M, mapper: (M) -> T)] but returning [Completable].
     *
     * @return [Completable]
     */
    fun <M, T> createCompletable(item: M, callable: (M) -> T): Completable {
        // The mapped value is discarded, but mapper errors still reach the subscriber.
        return Completable.fromSingle(createSingle(item, callable))
    }

    /**
     *  Same as [createSingle(callable: () -> T)] but returning [Maybe].
     *  [Maybe] in similar to [Single], but can emit no items as well, in such case it acts like [Completable].
     *  Be carefully with nullable callables!
     *
     * @return [Maybe]
     */
    fun <T> createMaybe(callable: () -> T): Maybe<T> {
        // A null result from the callable completes empty instead of failing.
        return Maybe.fromCallable(callable)
                .subscribeOn(Schedulers.from(roomThreadExecutor))
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     * Same as [createSingle(item: M, mapper: (M) -> T)] but returning [Maybe].
     * [Maybe] in similar to [Single], but can emit no items as well, in such case it acts like [Completable].
     * Be carefully with nullable callables!
     *
     * @return [Maybe]
     */
    fun <M, T> createMaybe(item: M, mapper: (M) -> T): Maybe<T> {
        // The item must be non-null, and a null from the mapper ends in a NullPointerException
        // error rather than completing empty.
        return Maybe.just(item)
                .observeOn(Schedulers.from(roomThreadExecutor))
                .map(mapper)
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     *
     * @return [Observable]
     */
    fun <T> createObservable(callable: () -> T): Observable<T> {
        // Emits exactly one item and then completes.
        return Observable.fromCallable(callable)
                .subscribeOn(Schedulers.from(roomThreadExecutor))
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     *
     * @return [Observable]
     */
    fun <M, T> createObservable(item: M, mapper: (M) -> T): Observable<T> {
        return Observable.just(item)
                .observeOn(Schedulers.from(roomThreadExecutor))
                .map(mapper)
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    /**
     * If the source already applies its own subscribeOn, the one nearer the source decides the
     * subscription thread.
     */
    fun <T> createFlowable(flowable: Flowable<T>): Flowable<T> {
        return flowable
                .subscribeOn(Schedulers.from(roomThreadExecutor))
                .observeOn(Schedulers.from(workThreadExecutor))
    }

    fun <M, T> createFlowable(flowable: Flowable<M>,
                              mapper: (M) -> T): Flowable<T> {
        // There is no subscribeOn here, so subscription happens on the caller's thread. Each
        // emission is then mapped on the room thread.
        return flowable
                .observeOn(Schedulers.from(roomThreadExecutor))
                .map(mapper)
                .observeOn(Schedulers.from(workThreadExecutor))
    }
}
