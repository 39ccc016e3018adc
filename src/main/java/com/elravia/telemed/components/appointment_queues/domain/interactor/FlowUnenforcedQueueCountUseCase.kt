/*
 * Streams the unenforced queue count from the repository, passing the work executor and UI
 * scheduler to FlowableUseCase.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUnenforcedQueueCountUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                           scheduler: UIThreadScheduler,
                                                           @Repository
                                                           private val repository: IAppointmentQueueRepository)
    : FlowableUseCase<Int, FlowUnenforcedQueueCountUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The params argument only fits FlowableUseCase's signature and is never read; the repository
     * stream is returned unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<Int> {
        return repository.flowUnenforcedQueueCount()
    }

    /**
     * Params has no fields, and its private constructor makes load() the only way to obtain one;
     * each call returns a new instance.
     */
    class Params private constructor() {
        companion object {

            fun load(): Params {
                return Params()
            }
        }
    }
}
