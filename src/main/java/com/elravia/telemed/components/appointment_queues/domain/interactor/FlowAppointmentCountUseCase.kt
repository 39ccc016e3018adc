/*
 * Streams the appointment count for one list type. The work executor and UI scheduler are handed
 * to FlowableUseCase, and buildUseCaseObservable passes the list type from Params straight to the
 * repository's flowAppointmentCount, so every count the repository emits reaches the subscriber
 * unchanged.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowAppointmentCountUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                       scheduler: UIThreadScheduler,
                                                       @Repository
                                                       private val repository: IAppointmentQueueRepository)
    : FlowableUseCase<Int, FlowAppointmentCountUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<Int> {
        return repository.flowAppointmentCount(params.listType)
    }

    /**
     * The private constructor leaves load() as the only way to build Params, so every caller must
     * supply a list type string; its value is not checked here.
     */
    class Params private constructor(val listType: String) {
        companion object {

            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
