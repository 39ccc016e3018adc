/*
 * Fetches the list type once as a Single rather than a stream, passing the work executor and UI
 * scheduler to SingleUseCase.
 */
package com.elravia.telemed.components.appointment_queues.domain.interactor

import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

/**
 * The class is declared open, so it can be subclassed.
 */
open class GetListTypeUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                  scheduler: UIThreadScheduler,
                                                  @Repository
                                                  private val appointmentQueueRepository: IAppointmentQueueRepository)
    : SingleUseCase<String, Unit>(workThreadExecutor, scheduler) {

    /**
     * The parameter is Unit because no input is needed; the result is whatever single value or
     * error getListType produces.
     */
    override fun buildUseCaseObservable(params: Unit): Single<String> {
        return appointmentQueueRepository.getListType()
    }
}
