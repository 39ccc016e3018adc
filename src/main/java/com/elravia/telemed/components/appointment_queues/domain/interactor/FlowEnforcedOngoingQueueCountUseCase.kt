/*
 * Streams the enforced ongoing queue count from the repository, passing the work executor and UI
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

class FlowEnforcedOngoingQueueCountUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IAppointmentQueueRepository
) : FlowableUseCase<Int, FlowEnforcedOngoingQueueCountUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The params argument carries no data and is never read, so the repository stream is returned
     * as is.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<Int> {
        return repository.flowEnforcedOngoingQueueCount()
    }

    /**
     * Holds no fields; the private constructor means load() is the only way to get an instance,
     * and each call creates a new one.
     */
    class Params private constructor() {
        companion object {

            fun load(): Params {
                return Params()
            }
        }
    }
}
