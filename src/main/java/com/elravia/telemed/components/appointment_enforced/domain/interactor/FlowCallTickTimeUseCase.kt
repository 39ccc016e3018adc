/*
 * Builds a minute-by-minute countdown toward the earliest start time in a list of schedules,
 * paired with upcoming and overdue counts. The remaining minutes are computed once when the stream
 * is built. An immediate first value is followed by ticks aligned to wall-clock minute boundaries.
 * Each tick lowers the count by one.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor

import com.elravia.telemed.components.appointment_enforced.domain.model.UpcomingTick
import com.elravia.telemed.components.appointment_upcoming.domain.extension.getEarliestStartTimestamp
import com.elravia.telemed.components.appointment_upcoming.domain.extension.getUpcomingCount
import com.elravia.telemed.components.appointments.domain.model.Schedule
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil

class FlowCallTickTimeUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : ObservableUseCase<UpcomingTick, FlowCallTickTimeUseCase.Params>(workThreadExecutor, scheduler) {

    class Params private constructor(val schedules: List<Schedule>) {

        companion object {

            fun startTick(schedules: List<Schedule>): Params = Params(schedules)
        }

    }

    /**
     * Emits immediately, then at every full minute, the minutes left until the earliest
     * scheduled start together with the upcoming and overdue counts.
     */
    override fun buildUseCaseObservable(params: Params): Observable<UpcomingTick> {
        val schedules = params.schedules
        val earliestStartTimestamp = schedules.getEarliestStartTimestamp()

        val currentTimeMillis = System.currentTimeMillis()
        // Rounds the remaining time up to whole minutes. For example, 150 000 ms gives 150 s, then
        // 2.5, then 3. A start already 90 000 ms past gives -1.5, rounded up to -1.
        val futureMinutesCount: Long = ceil(
            TimeUnit.MILLISECONDS.toSeconds(
                earliestStartTimestamp - currentTimeMillis
            ) / 60.0f
        ).toLong()

        val seconds = 60L

        // Seconds to the next full minute, from 1 to 60. At 40 s past a minute the delay is 20.
        // Exactly on a minute it is 60, not 0.
        val delay = seconds - TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis) % seconds
        val emitInitialValue = Observable.fromCallable { 0L }
        val tickTime = Observable.intervalRange(
            1L,
            Long.MAX_VALUE,
            delay,
            seconds,
            TimeUnit.SECONDS
        )

        return Observable.concat(emitInitialValue, tickTime)
            .map { tickCount ->
                val upcomingCount = schedules.getUpcomingCount()
                // The upcoming count is recomputed on every emission, and overdue is the rest, so
                // the two always sum to the list size.
                val overdueCount = schedules.size - upcomingCount

                // With futureMinutesCount 3, the values are 3, 2, 1, 0, -1 and onward; the
                // countdown keeps going below zero.
                UpcomingTick(
                    futureMinutesCount - tickCount,
                    upcomingCount,
                    overdueCount
                )
            }
    }
}
