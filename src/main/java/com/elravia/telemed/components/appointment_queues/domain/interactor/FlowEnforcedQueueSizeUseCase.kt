/*
 * Builds one combined status for the enforced queue from four streams. Three come from the
 * appointment queue repository: the total count, the ongoing count and the fetch queue size. The
 * fourth is a predictive dialer state derived from the active ENFORCED service filters. It is
 * given IOWorkThreadScheduler rather than a UI scheduler.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.model.EnforcedQueueSizeUpdate
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class FlowEnforcedQueueSizeUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                       scheduler: IOWorkThreadScheduler,
                                                       @Repository
                                                       private val repository: IAppointmentQueueRepository,
                                                       @Repository
                                                       private val filterListRepository: IFilterListRepository)
    : FlowableUseCase<EnforcedQueueSizeUpdate, FlowEnforcedQueueSizeUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<EnforcedQueueSizeUpdate> {
        // combineLatest emits nothing until each source has emitted at least once, so one silent
        // source would hold back every update. After that, a change in any source produces a new
        // EnforcedQueueSizeUpdate built from the latest value of all four.
        return Flowable.combineLatest(
            repository.flowEnforcedQueueCount(), repository.flowEnforcedOngoingQueueCount(), repository.flowEnforcedFetchQueueSize(), predictiveDialerUpdates(),
            { total, ongoing, fetchQueueSize, pdState ->
                EnforcedQueueSizeUpdate(total, ongoing, fetchQueueSize, pdState)
            }
        )
    }

    /**
     * Keeps only the ids of active ENFORCED filters and skips repeats of an identical id list.
     * Each new list then re-subscribes to dialer updates for those ids, and switchMap cancels the
     * subscription for the old list.
     */
    private fun predictiveDialerUpdates(): Flowable<PredictiveDialerCallUpdate> {
        return filterListRepository
            .flowServiceFilterList("ENFORCED")
            .map { filters -> filters.filter { it.isActive }.map { it.serviceId } }
            .distinctUntilChanged()
            .switchMap { repository.flowPredictiveDialerCallUpdate(it) }
            .switchMap {
                // A START is zipped with an interval that ticks at 0 and after one minute, so
                // START comes out at once and STOP one minute later. If another update arrives
                // first, switchMap drops the pending STOP.
                return@switchMap when (it) {
                    // Only START is received; STOP is emitted one minute after it
                    PredictiveDialerCallUpdate.START -> Flowable.zip(
                        Flowable
                            .fromArray(it, PredictiveDialerCallUpdate.STOP),
                        Flowable.interval(0, 1, TimeUnit.MINUTES), BiFunction { pdState: PredictiveDialerCallUpdate, _: Long -> pdState }
                    )
                    PredictiveDialerCallUpdate.STOP -> Flowable.just(it)
                }
            }
            .startWith(PredictiveDialerCallUpdate.STOP)
    }

    class Params private constructor() {
        companion object {
            fun load(): Params {
                return Params()
            }
        }
    }
}
