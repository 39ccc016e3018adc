/*
 * Emits a rising count once a minute, with the first emission at the next whole minute of the
 * system clock.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TickPerMinuteUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<Long, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<Long> {
        // The clock is read here, when the Flowable is built, not when it is subscribed.
        val currTimeMillis = System.currentTimeMillis()
        // Example: at 125_500 ms the whole seconds are 125, and 125 % 60 = 5, so the first tick
        // waits 55 s. At an exact minute the delay is a full 60 s. The map shifts interval's
        // 0-based count so the first value emitted is 1.
        val seconds = 60L
        // First tick aligned to the start of the next minute
        return Flowable.interval(seconds - TimeUnit.MILLISECONDS.toSeconds(currTimeMillis) % seconds,
            60L, TimeUnit.SECONDS)
            .map { tick -> tick + 1 }
    }
}
