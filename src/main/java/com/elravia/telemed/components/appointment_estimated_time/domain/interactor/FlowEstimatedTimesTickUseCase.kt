/*
 * Turns the locally stored list of appointment estimated times into a countdown that updates once
 * per minute. Each time the repository emits a list, switchMap drops the previous timer and starts
 * a one-second interval. A tick passes only when the wall-clock minute changes, and it maps every
 * entry to an EstimateTickData with its minutes left. Repeated equal lists are suppressed before
 * they reach subscribers.
 */
package com.elravia.telemed.components.appointment_estimated_time.domain.interactor

import com.elravia.telemed.components.appointment_estimated_time.domain.model.EstimateTickData
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FlowEstimatedTimesTickUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor, scheduler: IOWorkThreadScheduler,
    @Repository private val appointmentEstimatedTimeRepository: IAppointmentEstimatedTimeRepository
) : FlowableUseCase<List<EstimateTickData>, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<List<EstimateTickData>> {
        return appointmentEstimatedTimeRepository.flowAppointmentsEstimatedTimeLocal()
            .switchMap { list ->
                // Ticks every second, but only passes when the wall-clock minute has changed
                var savedCurrentMinutes = -1L
                Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .filter {
                        val currentTime: Long =System.currentTimeMillis()
                        val currentMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime)
                        val filterable = savedCurrentMinutes != currentMinutes

                        if (filterable) {
                            savedCurrentMinutes = currentMinutes
                        }

                        return@filter filterable
                    }
                    .map {
                        var currentTime: Long =System.currentTimeMillis()
                        var listData = list.map { estimatedTime ->
                            EstimateTickData(
                                estimatedTime,
                                minutesLeft(currentTime, estimatedTime.estimatedTimestamp.toLong())
                            )
                        }

                        listData
                    }
                    .distinctUntilChanged()
            }
    }

    private fun minutesLeft(currentMillis: Long, timestampMillis: Long): Int {
        // Integer division truncates toward zero, and the +1 below rounds up. 90 s gives 90/60+1 =
        // 2, 30 s gives 1, and exactly 120 s gives 3. A timestamp at or before now gives 0.
        val diffSeconds = (timestampMillis - currentMillis) / 1000
        return if (diffSeconds <= 0) {
            0
        } else {
            diffSeconds.toInt() / 60 + 1
        }
    }
}
