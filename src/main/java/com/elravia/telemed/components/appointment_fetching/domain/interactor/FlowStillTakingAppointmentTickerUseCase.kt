/*
 * Produces a local one-second countdown that uses no repository: it emits the seconds remaining,
 * from ttl down to 1, and then completes.
 */
package com.elravia.telemed.components.appointment_fetching.domain.interactor

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FlowStillTakingAppointmentTickerUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler)
    : FlowableUseCase<Long, FlowStillTakingAppointmentTickerUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * For ttl = 3, intervalRange emits 0, 1 and 2 at 0 s, 1 s and 2 s, and the map turns them into
     * 3, 2 and 1, so 0 is never emitted. LATEST keeps only the newest tick when downstream falls
     * behind, and a negative ttl makes intervalRange throw.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<Long> {
        /** Ticker to trigger event every second during [params.ttl] seconds*/
        return Observable.intervalRange(0, params.ttl, 0, 1, TimeUnit.SECONDS)
                .map { params.ttl - it }.toFlowable(BackpressureStrategy.LATEST)
    }

    class Params private constructor(val ttl: Long) {

        companion object {
            fun startTick(seconds: Long): Params {
                return Params(seconds)
            }
        }
    }

}
