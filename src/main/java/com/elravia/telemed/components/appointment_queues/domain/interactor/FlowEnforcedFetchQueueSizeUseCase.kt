/*
 * Streams the enforced fetch queue size from the repository, passing the work executor and UI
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

class FlowEnforcedFetchQueueSizeUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IAppointmentQueueRepository
) : FlowableUseCase<Int, Unit>(workThreadExecutor, scheduler) {

    /**
     * The parameter is Unit because the repository call needs no input; each value from
     * flowEnforcedFetchQueueSize is passed on unmapped.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<Int> {
        return repository.flowEnforcedFetchQueueSize()
    }
}
