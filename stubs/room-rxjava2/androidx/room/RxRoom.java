/*
 * Stand-in for androidx.room.RxRoom (androidx.room:room-rxjava2, which no registry serves for Room
 * 2.2.5): the members the Room DAO implementations call. createFlowable re-runs a query each time
 * Room's InvalidationTracker reports a write to one of its tables.
 */
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /** The value each table invalidation emits before the query runs again. */
    private static final Object INVALIDATED = new Object();

    private RxRoom() {
    }

    /**
     * Emits the callable's result on subscription and again after every write to tableNames. The
     * query runs on the database's query executor (its transaction executor when inTransaction);
     * a null result is not emitted. The table observer is removed when the subscription ends.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database,
            final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
        Executor executor = inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor();
        final Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> query = Maybe.fromCallable(callable);
        return invalidations(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(signal -> query);
    }

    private static Flowable<Object> invalidations(final RoomDatabase database,
            final String[] tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer =
                    new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            if (!emitter.isCancelled()) {
                                emitter.onNext(INVALIDATED);
                            }
                        }
                    };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(
                    () -> database.getInvalidationTracker().removeObserver(observer));
            // The first run needs no write.
            if (!emitter.isCancelled()) {
                emitter.onNext(INVALIDATED);
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Runs the callable on each subscription; an EmptyResultSetException or any other exception it
     * throws becomes the Single's error.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
