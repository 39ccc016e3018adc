/*
 * Use case that switches the active appointment list type by passing a type string to
 * switchListType on the repository. Callers build the argument through Params.switchQueue, because
 * the Params constructor is private. Dagger injects by type and qualifier, so the parameter order
 * here, unlike the sibling use cases, does not matter.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SetListTypeUseCase @Inject constructor(
        @param:Repository private val appointmentQueueRepository: IAppointmentQueueRepository,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler)
    : CompletableUseCase<SetListTypeUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Only params.type is read, and it is forwarded without validation, so an unknown type string
     * reaches the repository unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentQueueRepository.switchListType(params.type)
    }

    /**
     * The private constructor makes the companion factory the only way to create Params, which
     * keeps the call sites uniform.
     */
    class Params private constructor(val type: String) {

        companion object {
            fun switchQueue(type: String): Params {
                return Params(type)
            }
        }
    }
}
