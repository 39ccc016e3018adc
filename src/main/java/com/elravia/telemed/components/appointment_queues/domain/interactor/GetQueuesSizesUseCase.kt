/*
 * Use case that asks the appointment queue repository to obtain the queue sizes and reports only
 * completion or failure. It takes no input, so its parameter type is Unit. The executor and
 * scheduler are handed to CompletableUseCase, and the subclass only builds the Completable.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class GetQueuesSizesUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository private val appointmentQueueRepository: IAppointmentQueueRepository)
    : CompletableUseCase<Unit>(workThreadExecutor, scheduler) {

    /**
     * The Completable is passed on untouched, so any error from the repository reaches the
     * subscriber as it is.
     */
    override fun buildUseCaseObservable(params: Unit): Completable {
        return appointmentQueueRepository.getQueuesSizes()
    }
}
