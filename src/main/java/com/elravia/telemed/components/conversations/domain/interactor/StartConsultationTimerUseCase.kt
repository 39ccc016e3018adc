/*
 * Emits 0, 1, 2 and so on as Longs, once per second. The first value comes one second after
 * subscription. The Unit parameter carries no input.
 */
package com.elravia.telemed.components.conversations.domain.interactor

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.ObservableUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StartConsultationTimerUseCase @Inject constructor(threadExecutor: WorkThreadExecutor,
                                                        scheduler: UIThreadScheduler
) : ObservableUseCase<Long, Unit>(threadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Observable<Long> {
        // interval never completes on its own, so the subscriber must dispose it to stop the
        // timer. It ticks on RxJava's computation scheduler.
        return Observable.interval(1, TimeUnit.SECONDS)
    }
}
