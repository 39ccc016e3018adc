package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.model.CallTime
import com.elravia.telemed.components.appointment_details.domain.model.CallTimeTick
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

open class FlowCallTickTimeUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : ObservableUseCase<CallTimeTick, FlowCallTickTimeUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Observable<CallTimeTick> {
        val tickStart = params.callTimeModel.appointmentStartTimestamp
        val interval = params.callTimeModel.tickInterval
        // The tick count is diff / min(interval, diff) + 1. With 10 000 ms left and a 1 000 ms
        // interval that gives 11 ticks, the first one immediately. If the start has already
        // passed, min picks diff, which yields 2 ticks with negative times. When min is zero, a
        // single tick is emitted.
        val diff = tickStart - System.currentTimeMillis()
        // Emits one tick per interval until the appointment start, each carrying the time left
        return Observable.intervalRange(
            0L,
            Math.min(interval, diff).let { if (it == 0L) 1L else diff / it + 1 },
            0L, interval, TimeUnit.MILLISECONDS
        )
            .map {
                // The time is re-read from the clock on each tick instead of counted down, so late
                // ticks do not add up drift.
                val timeToStart =
                    params.callTimeModel.appointmentStartTimestamp - System.currentTimeMillis()
                return@map CallTimeTick(
                    params.callTimeModel.stage,
                    timeToStart
                )
            }
    }

    class Params private constructor(val callTimeModel: CallTime) {
        companion object {
            fun startTick(callTimeModel: CallTime): Params {
                return Params(callTimeModel)
            }
        }
    }
}
