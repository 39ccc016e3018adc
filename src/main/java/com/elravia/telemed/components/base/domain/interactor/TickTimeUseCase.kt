/*
 * Emits a Time every second that holds the total time elapsed since a given start moment. Because
 * the stream is wrapped in defer, the starting offset is computed at subscription, so each
 * subscriber counts from its own subscribe time.
 */
package com.elravia.telemed.components.base.domain.interactor

import com.elravia.telemed.components.base.domain.model.Time
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class TickTimeUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler
) : ObservableUseCase<Time, TickTimeUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Observable<Time> {
        return Observable.defer {

            // Whole seconds already elapsed plus one, because interval first emits one second
            // after subscribing; for example, a start 2500 ms ago gives 2 + 1 = 3.
            val diffStartConsultation =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - params.startTimeMillis) + 1

            Observable.interval(1, TimeUnit.SECONDS).map {
                // interval emits 0, 1, 2 and so on, so an offset of 3 yields 3, 4, 5; every Time
                // field is a full total, and minutes is truncated.
                val seconds = diffStartConsultation + it
                val milliseconds = TimeUnit.SECONDS.toMillis(seconds)
                val minutes = TimeUnit.SECONDS.toMinutes(seconds)

                Time(milliseconds, minutes, seconds)
            }
        }

    }

    /**
     * The private constructor forces callers to build Params through startTick.
     */
    class Params private constructor(val startTimeMillis: Long) {
        companion object {
            fun startTick(startTimeMillis: Long): Params {
                return Params(startTimeMillis)
            }
        }
    }
}
